/*
 * Permission result for TaskReportDialogListener: a grant runs downloadFiles on
 * TaskReportActivity, reached through the dialog listener, and a denial does nothing.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

class TaskDownloadPermissionCallback implements FileChooserUtils.PermissionCallback {
    final TaskReportDialogListener parent;

    TaskDownloadPermissionCallback(TaskReportDialogListener dialogListener) {
        this.parent = dialogListener;
    }

    /**
     * 权限申请成功回调
     */
    @Override
    public void onGranted() {
        parent.activity.downloadFiles();
    }

    @Override
    public void onDenied() {
    }
}
