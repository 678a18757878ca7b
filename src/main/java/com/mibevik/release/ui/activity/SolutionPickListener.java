/*
 * Selection handler for TaskReportActivity's solution popup: the picked text replaces the content
 * field, then the popup is dismissed.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.release.ui.dialog.AutoTextPopupWindow;

class SolutionPickListener implements AutoTextPopupWindow.SelectListener {

  final TaskReportActivity activity;

  SolutionPickListener(TaskReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextSelected(String text) {
    activity.editContent.setText(text);
    activity.autoTextPopup.dismiss();
  }
}
