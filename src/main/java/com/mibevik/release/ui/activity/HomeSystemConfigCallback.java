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

class HomeSystemConfigCallback extends HttpCallback<HttpResult> {

    final HomeActivity activity;
    HomeSystemConfigCallback(HomeActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // The raw config list is stored before it is parsed, so it is cached even if a single
        // entry fails below.
        UserPrefs.putString("systemConfig", JSON.toJSONString(result.getData()));
        List<SystemConfigBean> list = JSON.parseArray(JSON.toJSONString(result.getData()), SystemConfigBean.class);
        // If the list holds several entries with the same key, the last one wins, because each
        // overwrites the same preference.
        // A null data payload parses to no list at all, so there is nothing to read.
        for (SystemConfigBean bean : list != null ? list : Collections.<SystemConfigBean>emptyList()) {
            if ("AreaListUrl".equals(bean.getConfigKey())) {
                UserPrefs.putString("systemConfigArea", JSON.toJSONString(bean));
            }
            // 设置环境
            if ("MasterRequestUrl".equals(bean.getConfigKey())) {
                try {
                    // The MasterRequestUrl value is itself JSON text; the host is stored only when
                    // that object has a MasterRequestUrl field.
                    JSONObject mJsonObject = new JSONObject(bean.getConfigValue());
                    if (mJsonObject.has("MasterRequestUrl")) {
                        UserPrefs.putString("systemConfigHost", mJsonObject.getString("MasterRequestUrl"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
