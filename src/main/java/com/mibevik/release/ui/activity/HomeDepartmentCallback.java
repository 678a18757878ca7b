package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.alibaba.fastjson.JSON;

class HomeDepartmentCallback extends a_2<HttpResult> {
    final HomeActivity activity;

    HomeDepartmentCallback(HomeActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult result) {
        // The data is stored as a JSON string under "department_data"; a null payload is stored
        // the same way, without a check.
        UserPrefs.putString("department_data", JSON.toJSONString(result.getData()));
    }
}
