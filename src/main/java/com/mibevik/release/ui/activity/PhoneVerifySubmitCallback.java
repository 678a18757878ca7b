package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class PhoneVerifySubmitCallback extends a_2<HttpResult<Void>> {

    final  PhoneVerifyActivity activity;


    PhoneVerifySubmitCallback(PhoneVerifyActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> result) {
        // The entered code is handed to the reset screen before this page finishes, because the
        // view is gone after finish.
        PhoneResetActivity.start(activity.getActivity(), activity.mCodeView.getText().toString());
        activity.finish();
    }
}
