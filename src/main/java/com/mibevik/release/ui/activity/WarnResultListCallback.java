/*
 * Passes the handle-record list from a successful response to
 * WarnResultActivity.showHandleRecords. A null or empty list is passed through as is.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.EventHandleRecord;

import java.util.List;

class WarnResultListCallback extends HttpCallback<HttpResult<List<EventHandleRecord>>> {

    final  WarnResultActivity activity;
    WarnResultListCallback(WarnResultActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<EventHandleRecord>> result) {
        List<EventHandleRecord> eventHandleRecords = result.getData();
        activity.showHandleRecords(eventHandleRecords);
    }
}
