/*
 * Handles the pull-to-refresh gesture for TaskExamActivity. It sets the page back to 1 before
 * calling requestTaskList, so the list reloads from the start.
 */
package com.mibevik.release.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class TaskExamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    TaskExamRefreshListener(TaskExamActivity activity) {
        this.activity = activity;
    }

    final TaskExamActivity activity;

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.requestTaskList();
    }
}
