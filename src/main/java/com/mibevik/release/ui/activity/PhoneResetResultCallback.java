/*
 * When the server accepts the new phone number, shows the commit-succeeded toast and finishes the
 * phone reset screen; the response body carries no data and is not read.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;

class PhoneResetResultCallback extends HttpCallback<HttpResult<Void>> {
    /** 宿主 */
    final PhoneResetActivity activity;

    PhoneResetResultCallback(PhoneResetActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<Void> data) {
        activity.toast(R.string.phone_reset_commit_succeed);
        activity.finish();
    }
}
