/*
 * Confirm-dialog listener for MySendMatterDetailActivity. Confirming requests permissions through
 * FileChooserUtils, and on a grant MatterDownloadPermissionCallback goes on to checkLocalFiles;
 * cancelling does nothing.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

/**
 * 确认对话框回调
 */
class MySendMatterDetailDialogListener implements ConfirmDialog.DialogListener {
  /**
   * 外部类
   *
   */
  final MySendMatterDetailActivity activity;

  MySendMatterDetailDialogListener(MySendMatterDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(BaseDialog dialog) {
    // 申请权限
    FileChooserUtils.requestPermission(activity, new MatterDownloadPermissionCallback(this));
  }

  @Override
  public void onCancel(BaseDialog dialog) {

  }
}
