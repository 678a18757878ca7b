/*
 * Permission result for the download confirmation in MySendMatterDetailActivity: a grant calls
 * checkLocalFiles on the activity reached through the dialog listener, and a denial does nothing.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

class MatterDownloadPermissionCallback implements FileChooserUtils.PermissionCallback {
  final MySendMatterDetailDialogListener parent;

  MatterDownloadPermissionCallback(MySendMatterDetailDialogListener dialogListener) {
    this.parent = dialogListener;
  }

  /**
   * 权限申请成功回调
   */
  @Override
  public void onGranted() {
    parent.activity.checkLocalFiles();
  }

  @Override
  public void onDenied() {
  }
}
