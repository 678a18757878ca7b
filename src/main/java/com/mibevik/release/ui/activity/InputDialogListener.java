/*
 * Toasts the text typed into the input dialog when the user confirms, after a fixed label, and
 * toasts a fixed cancel text when the dialog is cancelled.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.InputDialog;

class InputDialogListener implements InputDialog.ConfirmListener {

    /** 宿主 */
    final DialogActivity activity;

    InputDialogListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        activity.toast("确定了：" + content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
