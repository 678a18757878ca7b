/*
 * Turns each raw HTTP response into the type the caller asked for, and turns failures into the
 * library's exception types. requestSucceed checks the status, then returns the response itself, a
 * bitmap, the text, a JSONObject, a JSONArray or a Gson-parsed object, and checks the Tag of any
 * HttpResult. requestFail maps a thrown exception to a timeout, network, server, cancel or general
 * HTTP exception, starts login when a token fails and logs the result.
 */
package app.http.response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.manager.ActivityStack;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.EasyLog;

import com.mibevik.release.R;
import com.mibevik.release.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回结果解析类
 */
public final class HttpResponseParser implements IRequestHandler {

    private static final Gson gson = new Gson();

    /**
     * 返回结果解析
     */
    @Override
    public Object requestSucceed(Context context, Response response, Type type) throws Exception {
        // 如果服务器返回的响应码不是 2xx ，抛出 ResponseException 异常
        if (!response.isSuccessful()) {
            // Any status outside 200 to 299 fails here before the body is read, so a 404, for
            // example, becomes a ResponseException.
            throw new ResponseException(context.getString(R.string.http_server_error), response);
        }

        ResponseBody body = response.body();
        // 没有响应体就直接返回 null
        if (body == null) {
            // This check comes before the type checks, so even a caller asking for Response gets
            // null when there is no body.
            return null;
        }

        // 解析类型是 Response 时直接返回响应对象
        if (Response.class.equals(type)) {
            return response;
        }

        // Bitmap is handled before the text is read because the body stream can be consumed only
        // once; if BitmapFactory cannot decode the stream it returns null.
        if (Bitmap.class.equals(type)) {
            // 解析 Bitmap，如果返回的是图片流
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String text;
        try {
            // 获取响应体的字符串
            text = body.string();
        } catch (IOException e) {
            throw new DataException(context.getString(R.string.http_data_explain_error), e);
        }
        // 打印这个 Json 或者文本
        EasyLog.json(text);

        // 判断解析类型是不是 String
        if (String.class.equals(type)) {
            // A String request skips all JSON parsing, so the caller gets the body text even when
            // it is not JSON.
            return text;
        }

        if (JSONObject.class.equals(type)) {

            // 判断解析类型是不是 JSONObject
            JSONObject jsonObject;
            try {
                // 解析成 JSONObject
                jsonObject = new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(context.getString(R.string.http_data_explain_error), e);
            }
            return jsonObject;
        } else if (JSONArray.class.equals(type)) {

            // 判断解析类型是不是 JSONArray
            JSONArray jsonArray;
            try {
                // 解析成 JSONArray
                jsonArray = new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(context.getString(R.string.http_data_explain_error), e);
            }
            return jsonArray;
        } else {

            // 其他类型交给 Gson 解析
            Object data;
            try {
                // Gson matches fields by name, so the response keys must be Data, Tag and Message
                // for an HttpResult to be filled.
                data = gson.fromJson(text, type);
            } catch (JsonSyntaxException e) {
                // Json 的数据结构与解析类型不一致
                throw new DataException(context.getString(R.string.http_data_explain_error), e);
            }

            if (data instanceof HttpResult) {
                // Tag 1 returns the object, Tag 1001 raises TokenException, and any other value,
                // such as 0, raises ResultException carrying the server's message and the parsed
                // object.
                if (((HttpResult<?>) data).getTag() == 1) {
                    // 代表执行成功
                    return data;
                } else if (((HttpResult<?>) data).getTag() == 1001) {
                    // 代表 Token 失效
                    throw new TokenException(context.getString(R.string.http_account_error));
                } else {
                    // 代表执行失败
                    throw new ResultException(((HttpResult<?>) data).getMessage(), data);
                }
            }

            // 不是 HttpResult 的对象直接返回
            return data;
        }
    }

    /**
     * 解析请求异常
     */
    @Override
    public Exception requestFail(Context context, Exception e) {
        // The order of the branches matters: SocketTimeoutException and UnknownHostException are
        // IOExceptions, so testing IOException first would report them as cancellations.
        Exception exception;
        if (e instanceof HttpException) {
            // Exceptions that are already HttpException types, including those thrown by
            // requestSucceed, pass through unchanged; a token failure also starts LoginActivity,
            // but only when the context is an Activity.
            if (e instanceof TokenException) {
                // Token 失效时跳转到登录页
                if (context instanceof Activity) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                ActivityStack.getInstance().finishActivity(LoginActivity.class);
            }
            exception = e;
        } else if (e instanceof SocketTimeoutException) {
            // 服务器连接超时
            exception = new TimeoutException(context.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // 粗略地通过网络请求异常来判断没有连接网络
            // 注意：如果当前设备连上了一个不能上外网的局域网络，这个方法还是会判断有网络的，不一定准确
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // An unknown host on an active, connected network is reported as a server fault; with
            // no such network it is reported as a network error.
            if (networkInfo != null && networkInfo.isConnected()) {
                exception = new ServerException(context.getString(R.string.http_server_error), e);
            } else {
                exception = new NetworkException(context.getString(R.string.http_network_error), e);
            }
        } else if (e instanceof IOException) {
            // 其他 IO 异常按请求取消处理
            exception = new CancelException("", e);
        } else {
            // Anything not matched above, such as a runtime error, is wrapped in an HttpException
            // with its own message.
            exception = new HttpException(e.getMessage(), e);
        }

        // 打印请求错误的异常
        EasyLog.print(exception);
        return exception;
    }
}
