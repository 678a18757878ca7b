/*
 * On success, toasts the server's message, then reads the "id" value through activity.getString
 * and asks queryRecommendedSolution for matching solutions.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class TaskReportFetchSubscriber extends HttpCallback<HttpResult> {

    /**
     * 外部类
     */
    final TaskReportActivity activity;

    TaskReportFetchSubscriber(final TaskReportActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult data) {
        activity.toast(data.getMessage());
        // The follow-up query runs only after a success; failures are left to the parent
        // HttpCallback.
        String id = activity.getString("id");
        activity.queryRecommendedSolution(id);
    }


}
