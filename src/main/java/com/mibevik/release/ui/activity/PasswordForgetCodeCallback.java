/*
 * Handles a successful verification-code request on the forgot-password screen: a hint toast says
 * a code was sent and the countdown view starts. Only the success case is overridden here.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class PasswordForgetCodeCallback extends HttpCallback<HttpResult<Void>> {

    /** 宿主 */
    final PasswordForgetActivity activity;

    PasswordForgetCodeCallback(PasswordForgetActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        activity.mCountdownView.start();
    }
}
