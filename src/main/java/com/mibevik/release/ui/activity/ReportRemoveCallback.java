package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * After the server removes a report image, drops it locally at the same position.
 */
class ReportRemoveCallback extends a_2<HttpResult> {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;

    /** 位置 */
    final int position;

    ReportRemoveCallback(TaskReportActivity.PhotoGridAdapter owner, d_2 lifecycle, int position) {
        super(lifecycle);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void a(HttpResult httpResult) {
        // The grid and imageBeans are removed at one index, so both lists must stay aligned by
        // position.
        owner.removeImageAt(position);
        owner.activity.imageBeans.remove(position);
    }
}
