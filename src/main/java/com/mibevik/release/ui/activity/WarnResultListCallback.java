package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.EventHandleRecord;

import java.util.List;

class WarnResultListCallback extends a_2<HttpResult<List<EventHandleRecord>>> {

    final  WarnResultActivity activity;
    WarnResultListCallback(WarnResultActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<List<EventHandleRecord>> result) {
        List<EventHandleRecord> eventHandleRecords = result.getData();
        // The list is passed on as-is, and it may be null.
        activity.showHandleRecords(eventHandleRecords);
    }
}
