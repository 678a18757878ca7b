/*
 * On a successful HTTP response, shows the server message as a toast and closes the release
 * screen. Only success is handled here.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class ReleaseEventCallback extends HttpCallback<HttpResult> {

    final ReleaseEventActivity activity;

    ReleaseEventCallback(ReleaseEventActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.toast(result.getMessage());
        activity.finish();
    }
}
