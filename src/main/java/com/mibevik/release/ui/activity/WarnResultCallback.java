package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * On success, shows the server message and leaves the screen open.
 */
class WarnResultCallback extends a_2<HttpResult> {

    final WarnResultActivity activity;

    WarnResultCallback(WarnResultActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult entity) {
        activity.toast(entity.getMessage());
    }
}
