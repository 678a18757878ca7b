/*
 * Advances the page counter of whichever list the work history screen is showing, event or task,
 * then loads that page; the other counter is left unchanged.
 */
package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class WorkHistoryLoadMoreListener implements OnLoadMoreListener {
    private final WorkHistoryActivity activity;

    WorkHistoryLoadMoreListener(WorkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.searchType == WorkHistoryActivity.TYPE_EVENT) {
            activity.eventPage++;
            activity.loadEventList();
        } else {
            activity.taskPage++;
            activity.loadTaskList();
        }
    }
}
