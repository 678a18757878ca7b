/*
 * On a successful HTTP response, shows the server message as a toast. Unlike the release callback,
 * it leaves the screen open.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class WarnResultCallback extends HttpCallback<HttpResult> {

    final WarnResultActivity activity;

    WarnResultCallback(WarnResultActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult entity) {
        activity.toast(entity.getMessage());
    }
}
