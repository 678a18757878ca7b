package com.mibevik.release.other.push;

import android.content.Context;
import android.util.Log;

import app.http.request.CountUnReadNoticeRequest;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.mibevik.release.other.model.PushRefreshEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the push notifications: the home screen reloads its work tab and unread count
 * (PushRefreshEvent), and once the unread notices are fetched, RefreshCallback tells the
 * reminder lists to reload ("refreshList").
 */
public final class AliPushMessageReceiver extends MessageReceiver implements OnHttpListener<Object> {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i("push", "收到通知 " + title + " " + summary);
        // The event is posted before the request, so the home screen reloads even when fetching
        // the unread count fails.
        EventBus.getDefault().post(new PushRefreshEvent());
        EasyHttp.get(context)
                .api(new CountUnReadNoticeRequest())
                .request(new RefreshCallback(this, this, context));
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        Log.e("push", "刷新失败 " + e.getMessage());
    }
}
