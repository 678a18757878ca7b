/*
 * Permission callback for the one-click download: once access is granted it calls downloadAll on
 * the activity held by the confirm listener, and a denial is ignored.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

/**
 * 一键下载确认对话框监听器
 */
class DownloadAllPermissionListener implements FileChooserUtils.PermissionCallback {

    final DownloadAllConfirmListener confirmListener;

    DownloadAllPermissionListener(DownloadAllConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onGranted() {
        confirmListener.activity.downloadAll();
    }

    @Override
    public void onDenied() {
    }
}
