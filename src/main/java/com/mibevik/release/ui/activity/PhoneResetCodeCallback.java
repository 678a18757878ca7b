package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

/**
 * Callback for the verification code sent while changing the phone number.
 */
class PhoneResetCodeCallback extends a_2<HttpResult<Void>> {
    /** 宿主 */
    final PhoneResetActivity activity;

    PhoneResetCodeCallback(PhoneResetActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        // The countdown starts only after a successful send, blocking repeat requests until it
        // ends.
        activity.mCountdownView.start();
    }
}
