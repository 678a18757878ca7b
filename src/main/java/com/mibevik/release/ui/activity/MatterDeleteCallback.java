/*
 * Removes one uploaded file from the activity's list once the server confirms its deletion, then
 * redraws the list. The index is fixed when the callback is built and is not checked against the
 * list again when the response arrives.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class MatterDeleteCallback extends HttpCallback<HttpResult> {

    final MatterReportActivity activity;
    final int position;

    MatterDeleteCallback(MatterReportActivity activity, OnHttpListener requestManger, int position) {
        super(requestManger);
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onSucceed(HttpResult result) {
        // Removing by index shifts every later entry down by one, so the whole adapter is
        // refreshed rather than a single row.
        activity.uploadFiles.remove(position);
        activity.uploadFileAdapter.notifyDataSetChanged();
    }
}
