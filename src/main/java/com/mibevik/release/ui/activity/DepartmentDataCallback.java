/*
 * On a successful HTTP response, serializes the result's data with fastjson and stores the JSON
 * string in UserPrefs under department_data.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.UserPrefs;
import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.alibaba.fastjson.JSON;

class DepartmentDataCallback extends HttpCallback<HttpResult> {

    final LoginActivity activity;

    DepartmentDataCallback(LoginActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult result) {
        UserPrefs.putString("department_data", JSON.toJSONString(result.getData()));
    }
}
