package com.mibevik.release.ui.activity;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.AreaTaskBean;

class EnableItemCallback extends a_2<HttpResult> {
    final TaskAreaMapActivity activity ;
    final int position;

    EnableItemCallback(TaskAreaMapActivity activity, d_2 scope, int position) {
        super(scope);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(HttpResult result) {
        // Show the server's message, then mark only this row enabled and refresh it alone.
        activity.toast(result.getMessage());
        ((AreaTaskBean) activity.areaTaskList.get(position)).setEnable(true);
        activity.commitAdapter.updateItem(position,activity.areaTaskList.get(position));
    }
}
