/*
 * Fills VisitorSearchActivity's paged list from a search response. Page 1 replaces the adapter's
 * data and later pages append to it. An empty first page clears the rows and shows the empty
 * state. The loading dialog is hidden when the request ends.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.VisitRegistration;

import java.util.List;

import okhttp3.Call;

class VisitorSearchCallback extends HttpCallback<HttpResult<List<VisitRegistration>>> {

    final VisitorSearchActivity activity;

    VisitorSearchCallback(VisitorSearchActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onEnd(Call call) {
        // onEnd runs once the request is over, so the dialog is hidden whether the request
        // succeeded or failed.
        activity.hideDialog();
        super.onEnd(call);
    }

    @Override
    public void onSucceed(HttpResult<List<VisitRegistration>> result) {
        List<VisitRegistration> list = result.getData();
        if (list == null || list.size() == 0) {
            // Only an empty first page clears the rows. For example, pageIndex 3 returning []
            // keeps pages 1 and 2 on screen and just closes both indicators.
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                activity.showEmpty();
            }
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
        } else {
            activity.mRefreshLayout.finishRefresh();
            activity.showComplete();
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                activity.adapter.setData(result.getData());
            } else {
                activity.adapter.addData(result.getData());
                // finishLoadMore runs only when appending; a non-empty page 1 closes only the
                // refresh indicator.
                activity.mRefreshLayout.finishLoadMore();
            }
            activity.adapter.notifyDataSetChanged();
        }

    }
}
