package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * A pull-up loads the next page of the area's task list.
 */
class AreaListLoadMoreListener implements OnLoadMoreListener {
    final AreaListActivity activity;

    AreaListLoadMoreListener(AreaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before loadData, which reads it.
        activity.page += 1;
        activity.loadData();
    }
}
