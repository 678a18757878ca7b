/*
 * Turns one page of assigned work records into list rows for ChooseTaskActivity. Each record
 * becomes a MatterWorkInfoBean carrying the record's status and id, with a nested
 * MatterWorkInfoBean holding the task's title, content, level, end time, last user and id. Page 1
 * replaces the adapter contents and picks the empty or content state, and later pages are
 * appended. The activity's pageNo, taskList, taskAdapter and mRefreshLayout are shared state that
 * this callback reads and writes.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.http.response.WorkTaskBean;

import java.util.ArrayList;
import java.util.List;

class TaskListCallback extends HttpCallback<HttpResult<WorkTaskBean>> {

    /** 宿主 */
    final ChooseTaskActivity activity;

    TaskListCallback(ChooseTaskActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<WorkTaskBean> data) {
        // A missing body is treated as an empty page: both indicators stop and the empty state
        // shows, even when an earlier page is on screen.
        if (data == null || data.getData() == null) {
            activity.showEmpty();
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
            return;
        }
        List<WorkInfoBean> workInfos = data.getData().getRecords();
        List<MatterWorkInfoBean> workTasks = new ArrayList<>();

        // Each record's getAxtTask must be non-null, since its fields are read without a check.
        for (int i = 0; i < workInfos.size(); i++) {
            MatterWorkInfoBean taskBean = new MatterWorkInfoBean();
            taskBean.setMatterStatus(workInfos.get(i).getTaskStatus());
            taskBean.setId(workInfos.get(i).getId());
            MatterWorkInfoBean matterBean = new MatterWorkInfoBean();
            matterBean.setContent(workInfos.get(i).getAxtTask().getContent());
            matterBean.setLastUserName(workInfos.get(i).getAxtTask().getLastUserName());
            matterBean.setEndTime(workInfos.get(i).getAxtTask().getEndTime());
            matterBean.setMatterLevel(workInfos.get(i).getAxtTask().getTaskLevel());
            matterBean.setTitle(workInfos.get(i).getAxtTask().getTitle());
            matterBean.setId(workInfos.get(i).getAxtTask().getId());
            taskBean.setAxtMatter(matterBean);
            workTasks.add(taskBean);
        }
        activity.mRefreshLayout.finishRefresh();
        // Example: page 1 with 3 records clears taskList and ends with 3 entries; page 2 with 2
        // records appends, giving 5.
        if (activity.pageNo == 1) {
            activity.taskList.clear();
            activity.taskAdapter.clearData();
            activity.taskAdapter.setData(workTasks);
            if (workInfos.size() == 0) {
                activity.showEmpty();
            } else {
                activity.showComplete();
            }
        } else {
            activity.taskAdapter.addData(workTasks);
            activity.mRefreshLayout.finishLoadMore();
        }
        // Runs after both branches, so taskList grows with the adapter page by page.
        activity.taskList.addAll(workTasks);
        activity.taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(Exception e) {
        // A failure only stops the refresh and load-more indicators; the rows already shown stay,
        // and a failed later page is given back so the next load-more asks for it again.
        activity.mRefreshLayout.finishRefresh();
        activity.mRefreshLayout.finishLoadMore();
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
    }
}
