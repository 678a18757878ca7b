/*
 * On each load-more request, raises the activity's matterPageIndex by one and then calls
 * loadEventList. The page must advance before that call.
 */
package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class MySendEventLoadMoreListener implements OnLoadMoreListener {

    final MySendEventActivity activity;

    MySendEventLoadMoreListener(MySendEventActivity mySendEventActivity) {
        activity = mySendEventActivity;
    }

    @Override
    public void onLoadMore() {
        activity.matterPageIndex = activity.matterPageIndex + 1;
        activity.loadEventList();
    }
}
