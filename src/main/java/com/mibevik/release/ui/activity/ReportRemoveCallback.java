/*
 * After the server confirms a delete, removes the photo from the grid and the record at the same
 * index from the activity's imageBeans.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class ReportRemoveCallback extends HttpCallback<HttpResult> {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;

    /** 位置 */
    final int position;

    ReportRemoveCallback(TaskReportActivity.PhotoGridAdapter owner, OnHttpListener lifecycle, int position) {
        super(lifecycle);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult httpResult) {
        // Both lists are trimmed at the same position, so they must stay index-aligned. A failed
        // request leaves both unchanged.
        owner.removeImageAt(position);
        owner.activity.imageBeans.remove(position);
    }
}
