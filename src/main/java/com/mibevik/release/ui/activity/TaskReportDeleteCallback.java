/*
 * Removes the picture at the captured position from the report activity's image list and redraws
 * the photo adapter, but only after the server confirms the delete; this class defines no failure
 * handling.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

class TaskReportDeleteCallback extends HttpCallback<HttpResult> {

   final  TaskReportActivity activity;
    final int position;


    TaskReportDeleteCallback(TaskReportActivity activity, OnHttpListener handler, int position) {
        super(handler);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.imagePaths.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
    }
}
