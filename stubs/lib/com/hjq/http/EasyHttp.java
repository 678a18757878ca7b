/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http;

import android.content.Context;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

/** Starts request chains: EasyHttp.post(context).api(request).request(callback). */
public final class EasyHttp {
    private EasyHttp() {}

    public static GetRequest get(Context context) {
        return new GetRequest(context);
    }

    public static PostRequest post(Context context) {
        return new PostRequest(context);
    }

    public static DownloadRequest download(Context context) {
        return new DownloadRequest(context);
    }
}
