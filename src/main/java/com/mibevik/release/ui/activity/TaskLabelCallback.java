package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.LabelBean;

import java.util.List;

/**
 * 任务标签回调
 */
class TaskLabelCallback extends a_2<HttpResult<List<LabelBean>>> {

    final TaskAreaMapActivity dc;

    TaskLabelCallback(TaskAreaMapActivity activity, d_2 callback) {
        super(callback);
        this.dc = activity;
    }

    @Override
    public void a(HttpResult<List<LabelBean>> result) {
        // Appends without clearing labelList, so repeated responses accumulate.
        dc.labelList.addAll(result.getData());
    }
}
