/*
 * Reacts to the input dialog on DialogActivity by toasting what was entered, or a cancel notice.
 * The activity is held only to reach its toast method.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.InputDialog;

class DialogActivityCallback implements InputDialog.InputDialogListener {

    final  DialogActivity activity;

    DialogActivityCallback(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String name, String sex, String mobile) {
        // The three fields are joined with no separator, so name "Li", sex "M" and mobile "138"
        // toast as "LiM138".
        activity.toast(name + sex + mobile);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
