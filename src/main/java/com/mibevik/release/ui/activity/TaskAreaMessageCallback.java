/*
 * On a successful request, shows the server's result message as a toast on the task-area map
 * screen. Failures are left to the inherited HttpCallback behaviour.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class TaskAreaMessageCallback extends HttpCallback<HttpResult> {
    final TaskAreaMapActivity activity;

    TaskAreaMessageCallback(TaskAreaMapActivity activity, OnHttpListener requestManger) {
        super(requestManger);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.toast(result.getMessage());
    }
}
