package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.VisitRegistration;

class VisitScanRequestCallback extends a_2<HttpResult<VisitRegistration>> {

    final VisitScanActivity activity;

    VisitScanRequestCallback(VisitScanActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<VisitRegistration> result) {
        // The server message is shown before the form is reset, so the user still sees the outcome
        // after the input clears.
        activity.toast(result.getMessage());
        activity.reset();
    }

    @Override
    public void a(Exception e) {
        // Failures go only to the base handling; the form is not reset, so the input stays for a
        // retry.
        super.a(e);
    }
}
