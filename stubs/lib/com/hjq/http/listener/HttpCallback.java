/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.listener;

import okhttp3.Call;

/** Hands every event on to the given listener; its type argument is the type the response is turned into. */
public class HttpCallback<T> implements OnHttpListener<T> {
    private final OnHttpListener mSource;

    public HttpCallback(OnHttpListener listener) {
        mSource = listener;
    }

    @Override
    public void onStart(Call call) {
        mSource.onStart(call);
    }

    @Override
    public void onSucceed(T result) {
        mSource.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        mSource.onFail(e);
    }

    @Override
    public void onEnd(Call call) {
        mSource.onEnd(call);
    }
}
