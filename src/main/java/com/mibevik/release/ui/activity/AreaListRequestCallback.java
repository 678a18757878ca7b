/*
 * Handles the reply to one page request for the area list and updates the activity's list, adapter
 * and refresh state to match. For page 1 it replaces activity.workInfos, hands that list to the
 * adapter and shows the empty state when no records came back. For later pages it appends the
 * records and tells the adapter's load-more footer whether more may follow. On failure it steps a
 * later page number back by one.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.http.response.WorkTaskBean;

import java.util.List;

class AreaListRequestCallback extends HttpCallback<HttpResult<WorkTaskBean>> {

    final AreaListActivity activity;

    AreaListRequestCallback(AreaListActivity activity, OnHttpListener handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<WorkTaskBean> pageHttpResult) {
        // The refresh spinner is stopped first, on success and on failure, so it never stays
        // spinning after a reply.
        activity.mSwipeRefreshLayout.setRefreshing(false);
        if (pageHttpResult != null && pageHttpResult.getData() != null) {
            List<WorkInfoBean> workInfoBeans = pageHttpResult.getData().getRecords();
            if (activity.page == 1) {
                activity.workInfos.clear();
                activity.workInfos.addAll(workInfoBeans);
                activity.adapter.setList(activity.workInfos);
                if (activity.workInfos.size() == 0) {
                    activity.showEmpty();
                }
            } else {
                // An empty later page ends load-more: page 3 with 0 records shows the end footer,
                // while page 3 with 5 records lets the next scroll ask for page 4.
                if (workInfoBeans.size() > 0) {
                    activity.adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    activity.adapter.getLoadMoreModule().loadMoreEnd();
                }
                activity.adapter.addData(workInfoBeans);
            }
        } else {
            // A null result or null data is shown as empty even when earlier pages are on screen.
            activity.showEmpty();
        }
    }

    @Override
    public void onFail(Exception err) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // A later page that failed is asked for again when the user taps the failed footer.
        if (activity.page > 1) {
            activity.page--;
            activity.adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
