/*
 * Receives the file records returned after a report photo upload and appends them to the photo
 * grid adapter, reached through the owning ReportImageUploadCallback.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

class TaskFileListCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {

    /** 宿主 */
    final ReportImageUploadCallback owner;

    TaskFileListCallback(ReportImageUploadCallback owner, OnHttpListener lifecycle) {
        super(lifecycle);
        this.owner = owner;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        // A null result adds nothing. Each successful upload appends its own list, so three
        // uploaded photos add three responses' records.
        if (result != null) {
            owner.owner.selectedImages.addAll(result.getData());
        }
    }
}
