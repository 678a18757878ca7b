package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import library.net.http.listener.HttpCallback;
import library.net.http.listener.OnHttpListener;

class TaskAreaMessageCallback extends HttpCallback<HttpResult> {
    final TaskAreaMapActivity activity;

    TaskAreaMessageCallback(TaskAreaMapActivity activity, OnHttpListener requestManger) {
        super(requestManger);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // On success, the server's message text is shown as a toast.
        activity.toast((CharSequence) result.getMessage());
    }
}
