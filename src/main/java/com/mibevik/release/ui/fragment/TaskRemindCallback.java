/*
 * Applies a page of task reminders from the server to a TaskRemindFragment. The first page
 * replaces the adapter's data and switches between the empty and content states, and later pages
 * are appended. A response with no data shows the empty state and stops both the refresh and
 * load-more animations.
 */
package com.mibevik.release.ui.fragment;

import app.http.response.HttpResult;

import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BaseListEntity;
import com.mibevik.release.http.response.TaskRemindBean;

import java.util.List;

class TaskRemindCallback extends com.hjq.http.listener.HttpCallback<HttpResult<BaseListEntity<TaskRemindBean>>> {

    final TaskRemindFragment fragment;

    TaskRemindCallback(TaskRemindFragment fragment, OnHttpListener api) {
        super(api);
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(HttpResult<BaseListEntity<TaskRemindBean>> result) {
        if (result.getData() != null) {
            fragment.mRefreshLayout.finishRefresh();
            List<TaskRemindBean> taskRemindBeans = result.getData().getRecords();
            // pageIndex 1 means a fresh load, so the data is cleared and then set: a refresh with
            // 0 records ends in showEmpty, and one with 3 records ends in showComplete.
            if (fragment.pageIndex == 1) {
                fragment.adapter.clearData();
                fragment.adapter.setData(taskRemindBeans);
                if (taskRemindBeans.size() == 0) {
                    fragment.showEmpty();
                } else {
                    fragment.showComplete();
                }
            } else {
                // Later pages only append, so an empty later page leaves the shown rows and state
                // as they are.
                fragment.adapter.addData(taskRemindBeans);
                fragment.mRefreshLayout.finishLoadMore();
            }
        } else {
            fragment.showEmpty();
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        }
    }
}
