/*
 * Handles a send-code request on RegisterActivity. The countdown view starts whether the request
 * succeeds or fails; only success shows the code-sent hint.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class RegisterSendCodeCallback extends HttpCallback<HttpResult<Void>> {

    final  RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> response) {
        activity.toast(R.string.common_code_send_hint); // 给予交互提示
        activity.mCountdownView.start();
    }

    @Override
    public void onFail(Exception e) {
        // super.onFail runs first so the base failure handling still happens, then the countdown
        // starts just as on success.
        super.onFail(e);
        activity.mCountdownView.start();
    }

}
