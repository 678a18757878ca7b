package com.mibevik.release.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *    desc   : 使用 OkHttp 加载图片的抓取者
 */
public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

    /**
     * Shared OkHttp factory handed in by the loader; one fetcher runs one request only.
     */
    private final Call.Factory callFactory;

    /** 声明 OkHttp 对象，用于执行网络请求 **/
    private volatile Call call;

    /** 网络加载最终返回的输入流  **/
    private InputStream stream;

    /** OkHttp 成功返回后的 ResponseBody 对象，主要是在清理时做关闭用的  **/
    private ResponseBody responseBody;

    /** DataCallback 接口用于向外部提供数据，所以需要一个成员变量来保存这个对象，
     * 在 OkHttp 返回的时候调用 DataCallback 接口的成功或者失败回调 **/
    private DataFetcher.DataCallback<? super InputStream> callback;

    private final GlideUrl glideUrl;

    /**
     * 默认构造方法
     **/
    OkHttpFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.glideUrl = url;
    }

    /**
     * The request runs asynchronously; results come back through onResponse or onFailure on
     * OkHttp's thread, not on the caller's thread.
     */
    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // 构建请求对象 Request，并添加请求头
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Copies every header carried by the GlideUrl so Glide-side headers reach the server.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        // The callback must be stored before enqueue, because a fast response could otherwise
        // reach a null callback.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // Closes the wrapped stream first and then the body; a close error on the stream is
        // swallowed so the body still gets closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignore
        }

        if (responseBody != null) {
            responseBody.close();
        }
        // Dropping the callback releases Glide's reference once loading is finished.
        callback = null;
    }

    @Override
    public void cancel() {
        // call is volatile so a cancel from another thread sees the call that loadData created; it
        // is null if loading never started.
        if (call != null) {
            call.cancel();
        }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void onFailure( @NonNull Call call,  @NonNull IOException e) {
        // OkHttp 请求访问失败时调用的方法
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse( @NonNull Call call, @NonNull Response response) {
        // OkHttp 请求访问成功时调用的方法
        // 得到 ResponseBody 对象，关闭 stream 的时候再执行关闭
        responseBody = response.body();
        // Any non-2xx status is reported as an HttpException carrying the status code, and the
        // body is kept for cleanup() to close.
        if (response.isSuccessful()) { // 访问成功
            // 确保 ResponseBody 不为空
            Preconditions.checkNotNull(responseBody);
            // 获取 ResponseBody 的长度，相当与获取到流的长度，用来给输入流 InputStream 设置一个数据总长度
            long contentLength = responseBody.contentLength();
            // 调用 ContentLengthInputStream 的 obtain 方法把输入流进行封装
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            // 调用 DataCallback 的成功接口，外部可以实时的得到数据
            callback.onDataReady(stream);
        } else {
            // 访问失败
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
