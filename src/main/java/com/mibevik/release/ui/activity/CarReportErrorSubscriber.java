package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class CarReportErrorSubscriber extends a_2<HttpResult<String>> {

    /**
     * 外部类
     */
    final CarReportActivity activity;

    CarReportErrorSubscriber(final CarReportActivity activity, d_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<String> data) {
        activity.toast(data.getMessage());
    }


}
