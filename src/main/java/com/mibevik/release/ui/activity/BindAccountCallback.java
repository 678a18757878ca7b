/*
 * Handles the result of binding an account with the push service. On success it logs the response
 * and stores true in UserPrefs, using the account string as the key. On failure it only logs the
 * error code and message.
 */
package com.mibevik.release.ui.activity;

import android.util.Log;

import app.ui.helper.UserPrefs;

import com.alibaba.sdk.android.push.CommonCallback;

class BindAccountCallback implements CommonCallback {

    final LoginActivity activity;

    final String account;

    BindAccountCallback(LoginActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(String response) {
        Log.e("MyMessageReceiver", "绑定账号 " + response);
        UserPrefs.putBoolean(account,true);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Log.e("MyMessageReceiver", "绑定账号  " + errorCode + "    " + errorMsg);
    }
}
