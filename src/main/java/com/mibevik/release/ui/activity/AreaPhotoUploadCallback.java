package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.AreaCommitEvent;

import java.util.List;

/**
 * One photo of an area task's problem report is uploaded: keeps its file and goes on with the next
 * photo or the report.
 */
class AreaPhotoUploadCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {

    final TaskAreaMapActivity activity;
    final AreaCommitEvent event;
    final List<String> photos;
    final List<TaskFileBean> files;

    AreaPhotoUploadCallback(TaskAreaMapActivity activity, OnHttpListener listener, AreaCommitEvent event,
                            List<String> photos, List<TaskFileBean> files) {
        super(listener);
        this.activity = activity;
        this.event = event;
        this.photos = photos;
        this.files = files;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        // Each upload's files are appended to the same list, which grows across calls.
        files.addAll(result.getData());
        // The same lists are passed back, and uploadPhotos decides whether another photo or the
        // report comes next.
        activity.uploadPhotos(event, photos, files);
    }
}
