package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

/**
 * 一键下载确认对话框监听器
 */
class DownloadAllPermissionListener implements FileChooserUtils.PermissionCallback {

    final DownloadAllConfirmListener dc;

    DownloadAllPermissionListener(DownloadAllConfirmListener dc) {
        this.dc = dc;
    }

    /**
     * Confirming starts downloadAll on the outer listener's activity; cancel does nothing.
     */
    @Override
    public void onGranted() {
        dc.activity.downloadAll();
    }

    @Override
    public void onDenied() {
    }
}
