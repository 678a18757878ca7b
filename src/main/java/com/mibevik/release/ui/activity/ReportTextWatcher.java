/*
 * Counts the report text after each edit and writes the count over 200 into the activity's counter
 * view; the other two callbacks do nothing.
 */
package com.mibevik.release.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 200 characters the report text uses.
 */
class ReportTextWatcher implements TextWatcher {

    final ReportActivity activity;

    ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full length of the current text is shown, so 37 characters read as "37/200".
        activity.tvTextNum.setText(String.format("%d/200", s.length()));
    }
}
