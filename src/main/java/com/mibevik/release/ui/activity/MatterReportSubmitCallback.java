/*
 * Handles a successful event-report submission by showing the server's message as a toast and
 * closing the report screen.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * 事件上报提交回调
 */
class MatterReportSubmitCallback extends HttpCallback<HttpResult> {

    final MatterReportActivity activity;

    MatterReportSubmitCallback(MatterReportActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // The message comes straight from the response, with no local fallback text.
        activity.toast(result.getMessage());
        activity.finish();
    }
}
