/*
 * Answers the confirm dialog on DialogActivity with a toast: one fixed text when the user cancels
 * and another when the user confirms; the dialog argument is not used.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

class ConfirmDialogListener implements ConfirmDialog.DialogListener {

    /** 宿主 */
    final DialogActivity activity;

    ConfirmDialogListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.toast("确定了");
    }
}
