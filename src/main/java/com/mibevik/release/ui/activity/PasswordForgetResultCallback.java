package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * Callback for the password reset submitted from the forgot-password screen.
 */
class PasswordForgetResultCallback extends a_2<HttpResult<Void>> {

    /** 宿主 */
    final PasswordForgetActivity activity;

    PasswordForgetResultCallback(PasswordForgetActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> data) {
        // The server message is shown before the screen closes.
        activity.toast(data.getMessage());
        activity.finish();
    }
}
