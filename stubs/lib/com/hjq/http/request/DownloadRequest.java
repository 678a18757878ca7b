/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.request;

import android.content.Context;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a URL with a plain GET into a file: EasyHttp.download(context).url(..).file(..).listener(..).start(). */
public final class DownloadRequest {
    private String mUrl;
    private File mFile;
    private OnDownloadListener mListener;

    /**
     * The context is ignored, so the download is not tied to any screen and leaving that screen
     * does not cancel it, unlike EasyHttp, which cancels a screen's requests when that screen is
     * destroyed.
     */
    public DownloadRequest(Context context) {}

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        Call call = EasyConfig.getInstance().getClient().newCall(new Request.Builder().url(mUrl).build());
        BaseRequest.post(() -> mListener.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response res = response; InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(mFile)) {
                    if (!response.isSuccessful()) {
                        throw new ResponseException(response.message(), response);
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    int percent = -1;
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        int now = total > 0 ? (int) (done * 100 / total) : 0;
                        if (now != percent) {
                            percent = now;
                            DownloadInfo info = new DownloadInfo(mFile, now);
                            BaseRequest.post(() -> mListener.onProgress(info));
                        }
                    }
                } catch (Exception e) {
                    fail(e);
                    return;
                }
                DownloadInfo info = new DownloadInfo(mFile, 100);
                BaseRequest.post(() -> {
                    mListener.onComplete(info);
                    mListener.onEnd(call);
                });
            }

            private void fail(Exception e) {
                DownloadInfo info = new DownloadInfo(mFile, 0);
                BaseRequest.post(() -> {
                    mListener.onError(info, e);
                    mListener.onEnd(call);
                });
            }
        });
    }
}
