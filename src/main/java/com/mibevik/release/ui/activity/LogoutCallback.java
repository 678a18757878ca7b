package com.mibevik.release.ui.activity;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import app.http.response.HttpResult;

import app.manager.ActivityStack;

/**
 * Handles the logout response by sending the user back to the login screen.
 */
class LogoutCallback extends a_2<HttpResult<Void>> {
    final SettingActivity activity;

    LogoutCallback(SettingActivity activity, d_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> result) {
        // Login is started before the others are finished so that one screen always remains on the
        // stack.
        activity.startActivity(LoginActivity.class);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }
}
