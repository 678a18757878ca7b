/*
 * HTTP callback that, on a successful response, sends a broadcast with the action refreshList
 * through the given context to any receiver registered for that action.
 */
package com.mibevik.release.other.push;

import android.content.Context;
import android.content.Intent;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class RefreshCallback extends HttpCallback<HttpResult> {

    final AliPushMessageReceiver receiver;

    final Context context;

    RefreshCallback(AliPushMessageReceiver receiver, OnHttpListener callback, Context context) {
        super(callback);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // Only success is handled here, and the result body is not read.
        context.sendBroadcast(new Intent("refreshList"));
    }
}
