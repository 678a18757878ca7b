package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

class RegisterSendCodeCallback extends a_2<HttpResult<Void>> {

    final  RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> response) {
        activity.toastRes(R.string.common_code_send_hint); // 给予交互提示
        // The countdown starts after both success and failure, so the resend button waits either
        // way.
        activity.mCountdownView.start();
    }

    @Override
    public void a(Exception e) {
        super.a(e);
        // After the base error handling, the countdown still starts, which throttles resends even
        // when sending failed.
        activity.mCountdownView.start();
    }

}
