/*
 * Confirm-button handler for ChooseTaskActivity: it puts each flagged task in a "taskDetail" extra
 * as the result, then always closes the screen.
 */
package com.mibevik.release.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChooseTaskConfirmClickListener implements View.OnClickListener {
  /**
   * 外部类
   *
   */
  final ChooseTaskActivity activity;

  ChooseTaskConfirmClickListener(ChooseTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // With an empty list or no flagged task no result is set, and the activity just finishes.
    if (activity.taskList.size() > 0) {
      for (int i = 0; i < activity.taskList.size(); i++) {
        if (activity.taskList.get(i).isItemClick()) {
          Intent intent = new Intent();
          intent.putExtra("taskDetail", activity.taskList.get(i));
          // The code sent back is RESULT_CANCELED, so a caller must look for the extra to find the
          // chosen task.
          activity.setResult(Activity.RESULT_CANCELED, intent);
        }
      }
    }
    activity.finish();
  }
}
