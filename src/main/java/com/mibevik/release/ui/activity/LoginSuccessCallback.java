/*
 * Handles a successful login on LoginActivity. It copies each non-empty session field into
 * UserPrefs and keeps the user id on the activity. It then registers for push, requests
 * configuration, and either starts location or asks for the location permission.
 */
package com.mibevik.release.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.mibevik.release.http.response.UserSession;
import com.hjq.permissions.XXPermissions;

class LoginSuccessCallback extends HttpCallback<HttpResult<UserSession>> {

    final  LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<UserSession> result) {
        // Each field is written only when non-empty. An empty value therefore keeps whatever an
        // earlier login stored under that key; for example, an empty realName leaves the old
        // "realName" in place.
        if (!TextUtils.isEmpty(result.getData().getUserId())) {
            // The id is also kept on the activity because LoginSystemConfigCallback later passes
            // activity.userId to goHome.
            activity.userId = result.getData().getUserId();
            UserPrefs.putString("user_id", result.getData().getUserId());
        }
        if (!TextUtils.isEmpty(result.getData().getUserName())) {
            UserPrefs.putString("user_name", result.getData().getUserName());
        }
        if (!TextUtils.isEmpty(result.getData().getRealName())) {
            UserPrefs.putString("realName", result.getData().getRealName());
        }
        if (!TextUtils.isEmpty(result.getData().getCompanyId())) {
            UserPrefs.putString("company_id", result.getData().getCompanyId());
        }

        if (!TextUtils.isEmpty(result.getData().getDepartmentId())) {
            UserPrefs.putString("DepartmentId", result.getData().getDepartmentId());
        }

        if (!TextUtils.isEmpty(result.getData().getDepartmentName())) {
            UserPrefs.putString("DepartmentName", result.getData().getDepartmentName());
        }

        if (!TextUtils.isEmpty(result.getData().getPositionNames())) {
            UserPrefs.putString("positionName", result.getData().getPositionNames());
        }

        // putBoolean and bindPush are called with the raw user id even when it is empty.
        UserPrefs.putBoolean(result.getData().getUserId(), false);
        // The push tag comes from the same session object as the user id.
        activity.bindPush(result.getData().getUserId(), result.getData().getALiYunMsgTag());

        // Logs the cloud push service's device id at error level.
        Log.e("deviceId", PushServiceFactory.getCloudPushService().getDeviceId());
        activity.requestConfig();
        // XXPermissions.hasPermission checks every listed permission, so location starts directly
        // only when both fine and coarse location are already granted. Otherwise the activity
        // requests them.
        if (XXPermissions.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) activity.startLocation();
        else activity.requestLocationPermission();
    }
}
