// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written for this project: the base
// of the app's push receiver. A broadcast of a push hands its "title", "summary" and other string
// extras to onNotification().
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    extraMap.put(key, extras.getString(key));
                }
            }
        }
        onNotification(context, extraMap.remove("title"), extraMap.remove("summary"), extraMap);
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }
}
