/*
 * After a successful car-visit update request, reloads VisitorSearchCarActivity's list, notifies
 * the adapter, and toasts the server's message.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class VisitorSearchCarResultCallback extends HttpCallback<HttpResult> {
    final  VisitorSearchCarActivity activity;

    VisitorSearchCarResultCallback(VisitorSearchCarActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.refreshData();
        activity.adapter.notifyDataSetChanged();
        activity.toast(result.getMessage());
    }
}
