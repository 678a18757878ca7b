/*
 * Handles the pull-to-refresh gesture for AreaHistoryActivity. It resets the activity's page field
 * to 1 first, then calls loadData, so the reload starts from the first page.
 */
package com.mibevik.release.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AreaHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AreaHistoryActivity activity;

    AreaHistoryRefreshListener(AreaHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadData();
    }
}
