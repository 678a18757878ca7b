package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * On success, shows the server message and closes the release screen.
 */
class ReleaseEventCallback extends a_2<HttpResult> {

    final ReleaseEventActivity activity;

    ReleaseEventCallback(ReleaseEventActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult result) {
        // The toast is shown before finish so the message is still displayed after the screen
        // closes.
        activity.toast(result.getMessage());
        activity.finish();
    }
}
