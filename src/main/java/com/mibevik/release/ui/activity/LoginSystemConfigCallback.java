/*
 * Stores the system configuration returned during login, then leaves the login screen. The whole
 * payload is cached as JSON text, and the parsed list is scanned for two keys. goHome runs on
 * success and on failure alike, so a config error does not keep the user on the login screen.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.alibaba.fastjson.JSON;
import com.mibevik.release.http.response.SystemConfigBean;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSystemConfigCallback extends HttpCallback<HttpResult> {

    final  LoginActivity activity;

    LoginSystemConfigCallback(LoginActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // The raw payload is cached under "systemConfig" before parsing, so it is kept even when
        // no entry matches.
        UserPrefs.putString("systemConfig", JSON.toJSONString(result.getData()));

        List<SystemConfigBean> list = JSON.parseArray(JSON.toJSONString(result.getData()), SystemConfigBean.class);
        // A null data payload parses to no list at all, so there is nothing to read.
        for (SystemConfigBean bean : list != null ? list : Collections.<SystemConfigBean>emptyList()) {
            if ("AreaListUrl".equals(bean.getConfigKey())) {
                // The whole bean, not only its value, is stored as JSON under "systemConfigArea".
                // A later entry with the same key overwrites it.
                UserPrefs.putString("systemConfigArea", JSON.toJSONString(bean));
            }
            // 设置环境
            if ("MasterRequestUrl".equals(bean.getConfigKey())) {
                try {
                    // The config value is itself JSON object text. A malformed value throws
                    // JSONException, which is printed and skipped, leaving any earlier
                    // "systemConfigHost" unchanged.
                    JSONObject mJsonObject = new JSONObject(bean.getConfigValue());
                    if (mJsonObject.has("MasterRequestUrl")) {
                        UserPrefs.putString("systemConfigHost", mJsonObject.getString("MasterRequestUrl"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        activity.goHome(activity.userId);
    }

    @Override
    public void onFail(Exception e) {
        // A failed request still navigates home with the id saved by the login callback.
        activity.goHome(activity.userId);
    }
}
