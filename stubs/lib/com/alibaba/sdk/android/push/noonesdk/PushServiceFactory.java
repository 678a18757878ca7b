// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written for this project: the push
// service cannot be reached. Registering, binding and unbinding an account succeed (answered on the
// main thread); the device id is made once per installation and kept in the app's preferences.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {

    private static Context appContext;

    private static final CloudPushService SERVICE = new CloudPushService() {
        private String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            init(context);
            answer(callback, getDeviceId());
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            answer(callback, account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            answer(callback, account);
            account = null;
        }

        @Override
        public String getDeviceId() {
            SharedPreferences preferences = appContext.getSharedPreferences("push", Context.MODE_PRIVATE);
            String id = preferences.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("deviceId", id).apply();
            }
            return id;
        }

        private void answer(CommonCallback callback, String response) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
