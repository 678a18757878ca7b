package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.VisitRegistration;

import java.util.List;

import okhttp3.Call;

class VisitorSearchCallback extends a_2<HttpResult<List<VisitRegistration>>> {

    final VisitorSearchActivity activity;

    VisitorSearchCallback(VisitorSearchActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void b(Call call) {
        // The dialog is hidden before the base end handling runs, whether the request succeeded or
        // failed.
        activity.hideDialog();
        super.b(call);
    }

    @Override
    public void a(HttpResult<List<VisitRegistration>> result) {
        List<VisitRegistration> list = result.getData();
        // A null or empty page only clears the list when it is the first page; later empty pages
        // keep the rows already loaded.
        if (list == null || list.size() == 0) {
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                activity.showLoading();
            }
            // Both refresh-layout calls run on an empty result, so paging stops as well as the
            // refresh.
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
        } else {
            activity.mRefreshLayout.finishRefresh();
            activity.showEmpty();
            if (activity.pageIndex == 1) {
                activity.adapter.clearData();
                // Page 1 replaces the rows; later pages append them to the existing ones.
                activity.adapter.setData(result.getData());
            } else {
                activity.adapter.addData(result.getData());
                activity.mRefreshLayout.finishLoadMore();
            }
            activity.adapter.notifyDataSetChanged();
        }

    }
}
