/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.config;

import android.content.Context;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns a response into the result the callback gets, and an error into the one it gets; runs off the main thread. */
public interface IRequestHandler {
    Object requestSucceed(Context context, Response response, Type type) throws Exception;

    Exception requestFail(Context context, Exception e);
}
