/*
 * Permission result for SendTaskDownloadConfirm: a grant starts downloadFiles on the activity held
 * by that confirm listener, and a denial does nothing.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

class SendTaskDownloadPermissionListener implements FileChooserUtils.PermissionCallback {
  final SendTaskDownloadConfirm parent;

  SendTaskDownloadPermissionListener(SendTaskDownloadConfirm sendTaskDownloadConfirm) {
    this.parent = sendTaskDownloadConfirm;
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
