package com.mibevik.release.ui.activity;

import app.ui.helper.UserPrefs;
import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.alibaba.fastjson.JSON;

/**
 * Stores the response data as a JSON string under "department_data" in user preferences.
 */
class DepartmentDataCallback extends a_2<HttpResult> {

    final LoginActivity activity;

    DepartmentDataCallback(LoginActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult result) {
        // The whole data payload is serialized, so readers must parse it back from JSON.
        UserPrefs.putString("department_data", JSON.toJSONString(result.getData()));
    }
}
