package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.alibaba.fastjson.JSON;
import com.mibevik.release.http.response.SystemConfigBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSystemConfigCallback extends a_2<HttpResult> {

    final  LoginActivity activity;

    LoginSystemConfigCallback(LoginActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult result) {
        UserPrefs.putString("systemConfig", JSON.toJSONString(result.getData()));

        // Parsing repeats the home-screen logic; keep the keys in step with
        // HomeSystemConfigCallback.
        List<SystemConfigBean> list = JSON.parseArray(JSON.toJSONString(result.getData()), SystemConfigBean.class);
        for (SystemConfigBean bean : list) {
            if ("AreaListUrl".equals(bean.getConfigKey())) {
                UserPrefs.putString("systemConfigArea", JSON.toJSONString(bean));
            }
            // 设置环境
            if ("MasterRequestUrl".equals(bean.getConfigKey())) {
                try {
                    JSONObject mJsonObject = new JSONObject(bean.getConfigValue());
                    if (mJsonObject.has("MasterRequestUrl")) {
                        UserPrefs.putString("systemConfigHost", mJsonObject.getString("MasterRequestUrl"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Home is opened only after the config is stored, so the saved host is ready first.
        activity.goHome(activity.userId);
    }

    @Override
    public void a(Exception e) {
        // A failed config request still opens home, so login never stalls on config.
        activity.goHome(activity.userId);
    }
}
