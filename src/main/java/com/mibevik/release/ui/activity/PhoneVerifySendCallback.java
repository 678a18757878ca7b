/*
 * After the server accepts a request to send a verification code from PhoneVerifyActivity, shows
 * the code-sent hint. The payload type is Void, so there is no data to read.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class PhoneVerifySendCallback extends HttpCallback<HttpResult<Void>> {

    final  PhoneVerifyActivity activity;

    PhoneVerifySendCallback(PhoneVerifyActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> result) {
        activity.toast(R.string.common_code_send_hint); // 给予交互提示
    }
}
