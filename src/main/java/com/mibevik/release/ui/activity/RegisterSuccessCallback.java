/*
 * After registration succeeds, opens LoginActivity prefilled with the entered phone and the first
 * password field. It then reports RESULT_OK to the caller and closes the register screen.
 */
package com.mibevik.release.ui.activity;

import android.app.Activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BlankResponse;

class RegisterSuccessCallback extends HttpCallback<HttpResult<BlankResponse>> {

    final  RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<BlankResponse> result) {
        LoginActivity.start(activity.getActivity(), activity.mPhoneView.getText().toString(), activity.mPasswordView1.getText().toString());
        // setResult must come before finish for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
