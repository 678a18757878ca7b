package com.mibevik.release.ui.activity;

import com.chad.library.adapter.base.f.k;

/**
 * Load-more hook for MySendEventActivity: moves to the next page and reloads.
 */
class SendEventLoadMoreListener implements k {


    final MySendEventActivity activity;

    SendEventLoadMoreListener(MySendEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The page is advanced before loading, so loadTaskList must read the new value.
        activity.pageIndex++;
        activity.loadTaskList();
    }
}
