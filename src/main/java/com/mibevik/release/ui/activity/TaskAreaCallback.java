/*
 * Fills TaskAreaMapActivity's area task list from the server reply. Each task whose status is not
 * 1 is marked selected and enabled; a task with status 1 is marked neither. The activity's list is
 * then refilled and its adapter set up. The list layout is shown or hidden depending on whether
 * any tasks came back.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.AreaTaskBean;

import java.util.List;

class TaskAreaCallback extends HttpCallback<HttpResult<List<AreaTaskBean>>> {
    final TaskAreaMapActivity activity;
    TaskAreaCallback(TaskAreaMapActivity activity, OnHttpListener scope) {
        super(scope);
        this.activity = activity;
    }


    @Override
    public void onSucceed(HttpResult<List<AreaTaskBean>> result) {
        if (result != null && result.getData() != null) {
            List<AreaTaskBean> list = result.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTaskStatus() != 1) {
                    //开启状态的任务
                    list.get(i).setSelected(true);
                    list.get(i).setEnable(true);
                } else {
                    //关闭状态的任务
                    list.get(i).setSelected(false);
                    list.get(i).setEnable(false);
                }
            }
            // Cleared and refilled rather than reassigned, so the same list object stays shared
            // with code that indexes into it by position, such as EnableItemCallback.
            activity.areaTaskList.clear();
            activity.areaTaskList.addAll(list);
            //设置适配器
            activity.setupCommitAdapter();
            //如果列表为空
            if (list.size() == 0) {
                activity.showEmptyView();
                // INVISIBLE keeps the list's space in the layout while the empty view is shown.
                activity.listLayout.setVisibility(View.INVISIBLE);
            } else {
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.commitAdapter.replaceData(list);
            }
        } else {
            // A null result or null data shows the empty view but leaves the list layout's
            // visibility as it was.
            activity.showEmptyView();
        }
    }

    /**
     * Empty override: through this callback, a failed request changes nothing on screen.
     */
    @Override
    public void onFail(Exception e) {
    }
}
