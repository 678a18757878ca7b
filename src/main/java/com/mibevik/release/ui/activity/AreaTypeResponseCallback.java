package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.AreaTypeBean;

import java.util.List;

/**
 * 任务分型回调
 */
class AreaTypeResponseCallback extends HttpCallback<HttpResult<List<AreaTypeBean>>> {

    final TaskAreaMapActivity activity;

    AreaTypeResponseCallback(TaskAreaMapActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<AreaTypeBean>> result) {
        // Only the first top-level type is used; its children fill both the adapter and
        // areaTypeList.
        if (result != null) {
            List<AreaTypeBean> beanList = result.getData();
            if (beanList != null && beanList.size() > 0) {
                // The first child's id becomes activity.content and triggers the task load; with no
                // children (a null or empty list) nothing is added and nothing loads.
                if (beanList.get(0).getChildList() != null && beanList.get(0).getChildList().size() > 0) {
                    activity.areaTypeAdapter.addData(beanList.get(0).getChildList());
                    activity.areaTypeList.addAll(beanList.get(0).getChildList());
                    activity.content = beanList.get(0).getChildList().get(0).getId();
                    activity.loadAreaTasks();
                }
            }
        }

    }
}
