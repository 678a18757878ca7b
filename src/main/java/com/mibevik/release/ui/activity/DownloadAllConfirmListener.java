/*
 * Handles the answer to the download-all confirmation dialog of MatterReportActivity: confirming
 * asks for storage access and passes this listener on to DownloadAllPermissionListener, while
 * cancelling does nothing.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

class DownloadAllConfirmListener implements ConfirmDialog.DialogListener {
    
    final MatterReportActivity activity;

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Storage access is asked for first; the download itself is left to DownloadAllPermissionListener.
        FileChooserUtils.requestFileAccess(activity, new DownloadAllPermissionListener(this));
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

    DownloadAllConfirmListener(MatterReportActivity matterReportActivity) {
        activity = matterReportActivity;
    }
}
