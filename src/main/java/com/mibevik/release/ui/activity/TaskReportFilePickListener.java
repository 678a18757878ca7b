/*
 * Permission result for attaching files in TaskReportActivity: a grant opens the file picker for
 * the listed extensions, tagged with the activity's requestCode so its result can be matched.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

import com.ess.filepicker.FilePicker;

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
    FilePicker.from(activity).chooseForBrowser().setFileTypes("png", "doc", "apk", "mp3", "gif", "txt", "mp4", "zip", "pdf", "ppt", "xls", "pptx", "xlsx", "docx").requestCode(activity.requestCode).start();
  }

  @Override
  public void onDenied() {
  }
}
