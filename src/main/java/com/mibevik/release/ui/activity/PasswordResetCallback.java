/*
 * After a successful password reset, opens the login screen, shows a success toast and finishes
 * the reset screen, so back navigation does not return to the reset form.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class PasswordResetCallback extends HttpCallback<HttpResult> {

    /** 宿主 */
    final PasswordResetActivity activity;

    PasswordResetCallback(PasswordResetActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult data) {
        activity.startActivity(LoginActivity.class);
        activity.toast(R.string.password_reset_success);
        activity.finish();
    }
}
