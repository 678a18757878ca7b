/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http;

import android.util.Log;

/** Writes response texts and errors to the log when the configuration enables logging. */
public final class EasyLog {
    private static final String TAG = "EasyHttp";

    private EasyLog() {}

    public static void json(String text) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.d(TAG, String.valueOf(text));
        }
    }

    public static void print(Throwable throwable) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.w(TAG, throwable);
        }
    }
}
