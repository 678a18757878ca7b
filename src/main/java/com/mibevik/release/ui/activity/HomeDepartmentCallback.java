/*
 * On a successful request, serializes the response data with fastjson and caches the JSON text in
 * UserPrefs under "department_data". Each success overwrites the previous value.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.alibaba.fastjson.JSON;

class HomeDepartmentCallback extends HttpCallback<HttpResult> {
    final HomeActivity activity;

    HomeDepartmentCallback(HomeActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        UserPrefs.putString("department_data", JSON.toJSONString(result.getData()));
    }
}
