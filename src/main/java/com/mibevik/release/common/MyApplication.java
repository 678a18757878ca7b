/*
 * Sets up the app-wide services once per process, before any screen: stored preferences, the
 * activity stack, toasts, HTTP, the crash screen and push registration. One OkHttpClient carries
 * both EasyHttp requests and Glide image loads, so its single interceptor, toBackend, applies to
 * API calls and images alike.
 */
package com.mibevik.release.common;

import android.app.Application;
import android.util.Log;

import app.http.response.HttpResponseParser;
import app.manager.ActivityStack;
import app.ui.helper.UserPrefs;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.mibevik.release.http.glide.OkHttpModelLoader;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.ui.activity.CrashActivity;

import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 应用入口：在第一个页面之前准备好偏好、页面栈、Toast、网络（EasyHttp 与 Glide 共用一个 OkHttpClient）、崩溃页面和推送。
 * When the system property backend.url is set, read on each request, every request goes to that
 * base URL whatever host the code names, keeping its path and query.
 */
public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserPrefs.init(this);
        ActivityStack.getInstance().register(this);
        ToastUtils.init(this);

        // Each outgoing request passes through toBackend before it is sent; with no backend.url
        // property set, the request goes out unchanged.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(toBackend(chain.request())))
                .build();
        EasyConfig.with(client)
                .setServer(AppEnvironment.getServer())
                .setHandler(new HttpResponseParser())
                .setLogEnabled(AppEnvironment.isDebug())
                .into();
        // Glide loads GlideUrl models through this same client instead of its default fetcher, so
        // image requests get the same redirect.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpModelLoader.OkHttpLoaderFactory(client));

        CaocConfig.Builder.create()
                .errorActivity(CrashActivity.class)
                .apply();

        PushServiceFactory.init(this);
        // Both callbacks only write to the log, so a failed registration does not stop start-up.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {

            @Override
            public void onSuccess(String response) {
                Log.i("push", "注册成功 " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("push", "注册失败 " + errorCode + " " + errorMessage);
            }
        });
    }

    private static Request toBackend(Request request) {
        // The property is read on every request, so setting or clearing it takes effect on the
        // next call without rebuilding the client.
        String backend = System.getProperty("backend.url");
        if (backend == null) {
            return request;
        }
        HttpUrl url = request.url();
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        return request.newBuilder().url(backend.replaceAll("/$", "") + url.encodedPath() + query).build();
    }
}
