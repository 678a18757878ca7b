/*
 * On a successful logout request, removes the stored user_id, opens LoginActivity and asks
 * ActivityStack to finish all activities except LoginActivity.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import app.manager.ActivityStack;
import app.ui.helper.UserPrefs;

class LogoutCallback extends HttpCallback<HttpResult<Void>> {
    final SettingActivity activity;

    LogoutCallback(SettingActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> result) {
        // Only user_id is removed; other stored keys are left untouched.
        UserPrefs.remove("user_id");
        activity.startActivity(LoginActivity.class);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }
}
