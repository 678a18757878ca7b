/*
 * Appends the labels from a successful label request to the map activity's labelList without
 * clearing earlier entries, so each repeated request adds its labels again.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.LabelBean;

import java.util.List;

/**
 * 任务标签回调
 */
class TaskLabelCallback extends HttpCallback<HttpResult<List<LabelBean>>> {

    final TaskAreaMapActivity activity;

    TaskLabelCallback(TaskAreaMapActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<LabelBean>> result) {
        activity.labelList.addAll(result.getData());
    }
}
