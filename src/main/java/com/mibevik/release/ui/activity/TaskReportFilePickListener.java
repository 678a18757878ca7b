package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

import c.d.a.c_2;

class TaskReportFilePickListener implements FileChooserUtils.PermissionCallback {
  final TaskReportActivity activity;

  TaskReportFilePickListener(TaskReportActivity activity) {
    this.activity = activity;
  }

  /**
   * 权限申请成功回调
   */
  @Override
  public void onGranted() {
    c_2.a(activity).a().a("png", "doc", "apk", "mp3", "gif", "txt", "mp4", "zip", "pdf", "ppt", "xls", "pptx", "xlsx", "docx").a(activity.requestCode).d();
  }

  /**
   * Denying the permission does nothing; no picker opens.
   */
  @Override
  public void onDenied() {
  }
}
