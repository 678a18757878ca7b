package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

class DeleteItemCallback extends HttpCallback<HttpResult> {
    final MatterReportActivity activity;
    final int position;
    DeleteItemCallback(MatterReportActivity activity, OnHttpListener scope, int position) {
        super(scope);
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onSucceed(HttpResult result) {
        // The position was captured when the request was made; the server photo at that index is
        // removed once the server replies.
        activity.photoPaths.remove(position);
        activity.pendingFiles.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
    }
}
