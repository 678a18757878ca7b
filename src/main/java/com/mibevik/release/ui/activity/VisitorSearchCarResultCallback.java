package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class VisitorSearchCarResultCallback extends a_2<HttpResult> {
    final  VisitorSearchCarActivity activity;

    VisitorSearchCarResultCallback(VisitorSearchCarActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult result) {
        // The list is reloaded and then the message is shown; this notify only redraws the current
        // rows.
        activity.refreshData();
        activity.adapter.notifyDataSetChanged();
        activity.toast(result.getMessage());
    }
}
