/*
 * After the entered code passes verification, opens PhoneResetActivity with that code and closes
 * PhoneVerifyActivity.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class PhoneVerifySubmitCallback extends HttpCallback<HttpResult<Void>> {

    final  PhoneVerifyActivity activity;


    PhoneVerifySubmitCallback(PhoneVerifyActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> result) {
        // The code is read from the view when the response arrives, not when the request was sent.
        PhoneResetActivity.start(activity.getActivity(), activity.mCodeView.getText().toString());
        // Finishing after the start removes the verify screen from the back stack.
        activity.finish();
    }
}
