/*
 * Shows the item picked in ReportActivity's PickerDialog in tvType; cancelling leaves the current
 * text as it is.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.PickerDialog;

class ReportTypeCallback implements PickerDialog.OnItemPickedListener<String> {
    final ReportActivity activity;

    ReportTypeCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, int position, String item) {
        this.activity.tvType.setText(item);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
