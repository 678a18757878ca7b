package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class TaskReportFetchSubscriber extends a_2<HttpResult> {

    /**
     * 外部类
     */
    final TaskReportActivity activity;

    TaskReportFetchSubscriber(final TaskReportActivity activity, d_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult data) {
        activity.toast(data.getMessage());
        String id = activity.getString("id");
        activity.queryRecommendedSolution(id);
    }


}
