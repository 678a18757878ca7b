package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

/**
 * Callback for the forgot-password verification code request.
 */
class PasswordForgetCodeCallback extends a_2<HttpResult<Void>> {

    /** 宿主 */
    final PasswordForgetActivity activity;

    PasswordForgetCodeCallback(PasswordForgetActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        // The countdown starts only after the send succeeds, so a failed request leaves the button
        // ready to retry.
        activity.mCountdownView.start();
    }
}
