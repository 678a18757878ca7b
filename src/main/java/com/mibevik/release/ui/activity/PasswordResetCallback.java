package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

/**
 * Handles a successful password reset by sending the user back to login.
 */
class PasswordResetCallback extends a_2<HttpResult> {

    /** 宿主 */
    final PasswordResetActivity activity;

    PasswordResetCallback(PasswordResetActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult data) {
        // Login opens before this screen finishes, so the stack never ends up empty.
        activity.startActivity(LoginActivity.class);
        activity.toast(R.string.password_reset_success);
        activity.finish();
    }
}
