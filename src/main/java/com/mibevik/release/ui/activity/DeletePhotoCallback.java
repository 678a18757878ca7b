package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * Once the server has deleted a report photo, drops the photo at the same grid position.
 */
class DeletePhotoCallback extends HttpCallback<HttpResult> {
    final MatterReportActivity.PhotoGridAdapter adapter;
    final int position;

    DeletePhotoCallback(MatterReportActivity.PhotoGridAdapter adapter, OnHttpListener listener, int position) {
        super(listener);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult result) {
        adapter.photoPaths.remove(position);
        adapter.notifyDataSetChanged();
    }
}
