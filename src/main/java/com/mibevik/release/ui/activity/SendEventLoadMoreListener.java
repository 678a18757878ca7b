/*
 * Raises the send-event activity's page index by one, then reloads its task list each time the
 * adapter asks for more rows.
 */
package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class SendEventLoadMoreListener implements OnLoadMoreListener {


    final MySendEventActivity activity;

    SendEventLoadMoreListener(MySendEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadTaskList();
    }
}
