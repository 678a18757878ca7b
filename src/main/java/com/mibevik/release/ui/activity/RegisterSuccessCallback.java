package com.mibevik.release.ui.activity;

import android.app.Activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.BlankResponse;

class RegisterSuccessCallback extends a_2<HttpResult<BlankResponse>> {

    final  RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<BlankResponse> result) {
        // The phone number and password are read before finish so that login can be prefilled.
        LoginActivity.start(activity.getActivity(), activity.mPhoneView.getText().toString(), activity.mPasswordView1.getText().toString());
        // RESULT_OK tells the caller that registration succeeded.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
