/*
 * Callback for CarReportActivity's resubmit request: on success it only toasts the server's
 * message, and failures are left to the parent HttpCallback and its listener.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class CarReportResubmitSubscriber extends HttpCallback<HttpResult<String>> {

    /**
     * 外部类
     */
    final CarReportActivity activity;

    CarReportResubmitSubscriber(final CarReportActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<String> data) {
        activity.toast(data.getMessage());
    }


}
