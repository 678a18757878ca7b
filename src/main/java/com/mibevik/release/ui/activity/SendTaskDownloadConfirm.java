/*
 * Links the download confirmation on the sent-task detail screen to a file permission request,
 * handing this object to SendTaskDownloadPermissionListener so that listener can reach the
 * activity.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

class SendTaskDownloadConfirm implements ConfirmDialog.DialogListener {

    /** 宿主 */
    final MySendTaskDetailActivity activity;

    SendTaskDownloadConfirm(MySendTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // The follow-up step runs in SendTaskDownloadPermissionListener once the permission answer comes
        // back.
        FileChooserUtils.requestPermission(activity, new SendTaskDownloadPermissionListener(this));
    }

    /**
     * Cancelling closes the dialog without a download or a permission request.
     */
    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
