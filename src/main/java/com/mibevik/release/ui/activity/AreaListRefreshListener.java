package com.mibevik.release.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the area's task list from the first page.
 */
class AreaListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AreaListActivity activity;

    AreaListRefreshListener(AreaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page is reset before loadData, so the request asks for page 1 whatever page was
        // reached.
        activity.page = 1;
        activity.loadData();
    }
}
