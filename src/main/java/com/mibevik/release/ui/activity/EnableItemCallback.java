/*
 * Handles the server reply to enabling one area task of TaskAreaMapActivity. On success it shows
 * the server's message and marks the item at the position captured when the callback was built as
 * enabled. It then passes that same item back to commitAdapter at that position, so the position
 * must still index the same task in areaTaskList.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

class EnableItemCallback extends HttpCallback<HttpResult> {
    final TaskAreaMapActivity activity ;
    final int position;

    EnableItemCallback(TaskAreaMapActivity activity, OnHttpListener scope, int position) {
        super(scope);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.toast(result.getMessage());
        activity.areaTaskList.get(position).setEnable(true);
        activity.commitAdapter.setData(position,activity.areaTaskList.get(position));
    }
}
