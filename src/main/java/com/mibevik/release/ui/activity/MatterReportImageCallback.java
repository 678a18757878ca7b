package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

/**
 * Adds an uploaded report photo to the grid: its server file to the photos reported, its local path
 * before the add tile, which it takes one place from.
 */
class MatterReportImageCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {
    final MatterReportActivity.PhotoGridAdapter adapter;
    final String filePath;

    MatterReportImageCallback(MatterReportActivity.PhotoGridAdapter adapter, OnHttpListener listener, String filePath) {
        super(listener);
        this.adapter = adapter;
        this.filePath = filePath;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        adapter.uploadedFiles.addAll(result.getData());
        // Taking the add tile out and adding it back after the new path keeps it last, e.g. [a,
        // add_image] becomes [a, b, add_image].
        adapter.photoPaths.remove("add_image");
        adapter.photoPaths.add(filePath);
        adapter.photoPaths.add("add_image");
        // Each uploaded photo uses up one place of the room left.
        adapter.remainingCount -= 1;
        adapter.notifyDataSetChanged();
    }
}
