/*
 * Fills VisitorSearchCarActivity's paged list from a search response. The received page is also
 * kept on the activity as carList. Page 1 replaces the adapter's data and later pages append. An
 * empty result closes both indicators, shows the empty state on page 1, and toasts the server
 * message. The loading dialog is hidden when the request ends.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.VisitRegistration;

import java.util.List;

import okhttp3.Call;

class VisitorSearchCarCallback extends HttpCallback<HttpResult<List<VisitRegistration>>> {
    final  VisitorSearchCarActivity activity;

    VisitorSearchCarCallback(VisitorSearchCarActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onEnd(Call call) {
        activity.hideDialog();
        super.onEnd(call);
    }

    @Override
    public void onSucceed(HttpResult<List<VisitRegistration>> result) {
        // carList is overwritten by every response, empty or null included, so it holds only the
        // latest page, not the accumulated list.
        activity.carList = result.getData();
        if (activity.carList == null || activity.carList.size() == 0) {
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
            if (activity.pageIndex == 1) {
                activity.showEmpty();
            }
            // The message toast appears for every empty page, including later pages where no empty
            // state is shown.
            activity.toast(result.getMessage());
        } else {
            activity.showComplete();
            activity.mRefreshLayout.finishRefresh();
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                activity.adapter.setData(result.getData());
            } else {
                activity.adapter.addData(result.getData());
                // finishLoadMore is called only on the append branch; page 1 closes only the
                // refresh indicator.
                activity.mRefreshLayout.finishLoadMore();
            }
            activity.adapter.notifyDataSetChanged();

        }
    }
}
