/*
 * Handles the visit-registration request from VisitScanActivity. On success it toasts the server's
 * message and then calls the activity's reset.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.VisitRegistration;

class VisitScanRequestCallback extends HttpCallback<HttpResult<VisitRegistration>> {

    final VisitScanActivity activity;

    VisitScanRequestCallback(VisitScanActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<VisitRegistration> result) {
        activity.toast(result.getMessage());
        activity.reset();
    }

    @Override
    public void onFail(Exception e) {
        // Overridden only to delegate, so failures behave exactly as in HttpCallback.
        super.onFail(e);
    }
}
