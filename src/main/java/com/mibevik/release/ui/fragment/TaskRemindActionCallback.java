/*
 * Handles the server's reply to an action on a task reminder from TaskNotifyFragment. For action
 * type 3 it first opens the screen that matches the reminder's type. For every successful action
 * it then sets the fragment back to page 1 and reloads, so the list reflects the change.
 */
package com.mibevik.release.ui.fragment;

import android.content.Intent;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.TaskRemindBean;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.ui.activity.BrowserActivity;
import com.mibevik.release.ui.activity.MatterReportActivity;
import com.mibevik.release.ui.activity.TaskReportActivity;

class TaskRemindActionCallback extends HttpCallback<HttpResult> {
    final TaskNotifyFragment fragment;
    final int actionType;
    final TaskRemindBean remindBean;

    TaskRemindActionCallback(TaskNotifyFragment fragment, OnHttpListener callback, int actionType, TaskRemindBean remindBean){
        super(callback);

        this.fragment=fragment;

        this.actionType = actionType;
        this.remindBean = remindBean;
    }



    @Override
    public void onSucceed(HttpResult result) {
        //跳转到处理页面
        if (actionType == 3) {
            // Type 1 or 3 opens TaskReportActivity and type 2 opens MatterReportActivity, each
            // given the reminder's fid as the id extra; type 4 opens the web page at
            // AppEnvironment.getWebUrl() followed by the reminder's id; any other type opens
            // nothing.
            if (remindBean.getType() == 1 || remindBean.getType() == 3) {
                Intent intent = new Intent(fragment.getContext(), TaskReportActivity.class);
                intent.putExtra("id", remindBean.getFid());
                fragment.startActivity(intent);
            } else if (remindBean.getType() == 2) {
                Intent intent = new Intent(fragment.getContext(), MatterReportActivity.class);
                intent.putExtra("id", remindBean.getFid());
                fragment.startActivity(intent);
            } else if (remindBean.getType() == 4) {

                BrowserActivity.start(fragment.getContext(), AppEnvironment.getWebUrl()  + remindBean.getId());


            }
        }
        //刷新界面
        fragment.mPage = 1;
        // Runs after every successful action with mPage already reset to 1, so the reload starts
        // from the first page.
        fragment.loadData();


    }
}
