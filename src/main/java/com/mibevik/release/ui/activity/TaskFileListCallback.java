package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

/**
 * Adds the server's file records for an uploaded report image to the grid's selected list.
 */
class TaskFileListCallback extends a_2<HttpResult<List<TaskFileBean>>> {

    /** 宿主 */
    final ReportFileSelectListener owner;

    TaskFileListCallback(ReportFileSelectListener owner, d_2 lifecycle) {
        super(lifecycle);
        this.owner = owner;
    }

    @Override
    public void a(HttpResult<List<TaskFileBean>> result) {
        // A null result is skipped; only non-null results add to selectedImages.
        if (result != null) {
            owner.owner.selectedImages.addAll(result.getData());
        }
    }
}
