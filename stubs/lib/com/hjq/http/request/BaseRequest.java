/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestPath;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the call from the api object: URL = host + path + api, where the object's own host, path and body type
 * win over the server's; its declared non-null fields are the parameters. The response goes through the
 * configured handler off the main thread; the listener is called on the main thread.
 */
public abstract class BaseRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private IRequestApi mRequestApi;

    BaseRequest(Context context) {
        mContext = context;
    }

    public BaseRequest api(IRequestApi api) {
        mRequestApi = api;
        return this;
    }

    abstract Request create(String url, Map<String, Object> params, BodyType type) throws Exception;

    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        IRequestApi api = mRequestApi;
        String host = api instanceof IRequestHost ? ((IRequestHost) api).getHost() : server.getHost();
        String path = api instanceof IRequestPath ? ((IRequestPath) api).getPath() : server.getPath();
        BodyType type = api instanceof IRequestType ? ((IRequestType) api).getType() : server.getType();
        Map<String, Object> params = new LinkedHashMap<>();
        Call call;
        try {
            // Every declared field is sent under its own name; EasyHttp's @HttpIgnore and
            // @HttpRename annotations have no effect in this stub.
            for (Field field : api.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(api);
                if (value != null && !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    params.put(field.getName(), value);
                }
            }
            call = config.getClient().newCall(create(host + path + api.getApi(), params, type));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        // the result type is the type argument of the callback's generic superclass
        Type superclass = listener.getClass().getGenericSuperclass();
        Type resultType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
        IRequestHandler handler = config.getHandler();
        post(() -> listener.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = handler.requestSucceed(mContext, response, resultType);
                } catch (Exception e) {
                    fail(e);
                    return;
                }
                post(() -> {
                    listener.onSucceed(result);
                    listener.onEnd(call);
                });
            }

            private void fail(Exception e) {
                Exception error = handler.requestFail(mContext, e);
                post(() -> {
                    listener.onFail(error);
                    listener.onEnd(call);
                });
            }
        });
    }

    /** Runs on the main thread: at once when already there, else posted to it. */
    static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
