package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * 事件上报提交回调
 */
class MatterReportSubmitCallback extends a_2<HttpResult> {

    final MatterReportActivity dc;

    MatterReportSubmitCallback(MatterReportActivity activity, d_2 callback) {
        super(callback);
        this.dc = activity;
    }

    /**
     * Any response reaching here shows its message and ends the report screen.
     */
    @Override
    public void a(HttpResult result) {
        dc.toast((CharSequence) result.getMessage());
        dc.finish();
    }
}
