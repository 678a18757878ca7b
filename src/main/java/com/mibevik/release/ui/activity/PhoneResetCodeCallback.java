/*
 * Handles a successful code request on the phone reset screen: a hint toast says the code was sent
 * and the activity's countdown view starts. Only the success path is overridden.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class PhoneResetCodeCallback extends HttpCallback<HttpResult<Void>> {
    /** 宿主 */
    final PhoneResetActivity activity;

    PhoneResetCodeCallback(PhoneResetActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        activity.mCountdownView.start();
    }
}
