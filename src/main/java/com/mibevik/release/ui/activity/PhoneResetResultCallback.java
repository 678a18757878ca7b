package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

/**
 * Handles a successful phone number change.
 */
class PhoneResetResultCallback extends a_2<HttpResult<Void>> {
    /** 宿主 */
    final PhoneResetActivity activity;

    PhoneResetResultCallback(PhoneResetActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> data) {
        // The success toast is shown before the screen closes.
        activity.toast(R.string.phone_reset_commit_succeed);
        activity.finish();
    }
}
