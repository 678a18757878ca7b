/*
 * Toasts the confirmed string as it is, with no prefix, and toasts a fixed cancel text when the
 * dialog is dismissed by cancel.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.StringDialog;

class StringPickerListener implements StringDialog.ConfirmListener {

    /** 宿主 */
    final DialogActivity activity;

    StringPickerListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        activity.toast(content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
