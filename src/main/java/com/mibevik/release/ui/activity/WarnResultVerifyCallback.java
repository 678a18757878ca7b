/*
 * Handles the HTTP reply to a verify request made from WarnResultActivity: on success it closes
 * the activity's examPopup and shows the server's message as a toast.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

class WarnResultVerifyCallback extends HttpCallback<HttpResult> {
    final WarnResultActivity activity;

    WarnResultVerifyCallback(WarnResultActivity activity, OnHttpListener iview) {
        super(iview);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        activity.examPopup.dismiss();
        ToastUtils.show(result.getMessage());
    }
}
