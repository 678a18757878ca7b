package com.mibevik.release.other.push;

import android.content.Context;
import android.content.Intent;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * On a successful request, broadcasts a "refreshList" intent so listening screens reload.
 */
class RefreshCallback extends a_2<HttpResult> {

    final AliPushMessageReceiver receiver;

    final Context context;

    RefreshCallback(AliPushMessageReceiver receiver, d_2 callback, Context context) {
        super(callback);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void a(HttpResult result) {
        // The action string must match whatever receiver registers for it, or the refresh goes
        // unheard.
        Intent i = new Intent("refreshList");
        context.sendBroadcast(i);
    }
}
