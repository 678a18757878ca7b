package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.VisitRegistration;

import java.util.List;

import okhttp3.Call;

class VisitorSearchCarCallback extends a_2<HttpResult<List<VisitRegistration>>> {
    final  VisitorSearchCarActivity activity;

    VisitorSearchCarCallback(VisitorSearchCarActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void b(Call call) {
        activity.hideDialog();
        super.b(call);
    }

    @Override
    public void a(HttpResult<List<VisitRegistration>> result) {
        // The raw result list is kept on the activity even when it is null or empty.
        activity.carList = result.getData();
        if (activity.carList == null || activity.carList.size() == 0) {
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
            if (activity.pageIndex == 1) {
                activity.showLoading();
            }
            // An empty result also shows the server message, unlike the plain visitor search.
            activity.toast(result.getMessage());
        } else {
            activity.showEmpty();
            activity.mRefreshLayout.finishRefresh();
            // Page 1 replaces the rows; later pages append them and stop further loading.
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                activity.adapter.setData(result.getData());
            } else {
                activity.adapter.addData(result.getData());
                activity.mRefreshLayout.finishLoadMore();
            }
            activity.adapter.notifyDataSetChanged();

        }
    }
}
