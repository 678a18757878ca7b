/*
 * Ties VisitScanActivity's commit layout to an input field. Non-empty text gives it the "#428DFF"
 * background and enables it; empty text gives it "#C2C6CC" and disables it.
 */
package com.mibevik.release.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 监听输入内容，切换提交按钮的状态
 */
class VisitScanInputWatcher implements TextWatcher {
    final VisitScanActivity activity;

    VisitScanInputWatcher(VisitScanActivity activity) {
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
        // Only afterTextChanged acts, so the state follows the final text after each edit.
        // Whitespace is not empty to TextUtils.isEmpty, so a single space enables the layout.
        if (!TextUtils.isEmpty(s.toString())) {
            activity.commitLayout.setBackgroundColor(Color.parseColor("#428DFF"));
            activity.commitLayout.setEnabled(true);
        } else {
            // Each branch sets both the colour and the enabled flag, so the look always matches
            // the state.
            activity.commitLayout.setBackgroundColor(Color.parseColor("#C2C6CC"));
            activity.commitLayout.setEnabled(false);
        }
    }
}
