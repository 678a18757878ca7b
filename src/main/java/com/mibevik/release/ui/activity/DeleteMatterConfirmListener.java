package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

class DeleteMatterConfirmListener implements FileChooserUtils.PermissionCallback {
  final MySendMatterDetailDialogListener parent;

  DeleteMatterConfirmListener(MySendMatterDetailDialogListener dialogListener) {
    this.parent = dialogListener;
  }

  /**
   * 权限申请成功回调
   */
  @Override
  public void onGranted() {
    parent.activity.checkLocalFiles();
  }

  /**
   * Denying the permission does nothing.
   */
  @Override
  public void onDenied() {
  }
}
