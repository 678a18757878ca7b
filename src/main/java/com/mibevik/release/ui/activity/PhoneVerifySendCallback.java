package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.R;

class PhoneVerifySendCallback extends a_2<HttpResult<Void>> {

    final  PhoneVerifyActivity activity;

    PhoneVerifySendCallback(PhoneVerifyActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<Void> result) {
        // Only the send hint is shown here; unlike registration, no countdown is started in this
        // callback.
        activity.toastRes(R.string.common_code_send_hint); // 给予交互提示
    }
}
