/*
 * On a successful password-recovery submit, shows the message text returned by the server and
 * closes the forgot-password screen; the response carries no data.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class PasswordForgetResultCallback extends HttpCallback<HttpResult<Void>> {

    /** 宿主 */
    final PasswordForgetActivity activity;

    PasswordForgetResultCallback(PasswordForgetActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> data) {
        activity.toast(data.getMessage());
        activity.finish();
    }
}
