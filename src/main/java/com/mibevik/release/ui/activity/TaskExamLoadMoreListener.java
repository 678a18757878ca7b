package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loading more asks for the next page of the tasks waiting for review.
 */
class TaskExamLoadMoreListener implements OnLoadMoreListener {

    final TaskExamActivity activity;

    TaskExamLoadMoreListener(TaskExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. TaskExamCallback lowers it again if the request
        // fails.
        activity.page++;
        activity.requestTaskList();
    }
}
