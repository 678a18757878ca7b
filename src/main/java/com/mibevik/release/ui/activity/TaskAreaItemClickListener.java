package com.mibevik.release.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import c.e.c.m;

import com.mibevik.release.http.response.AreaTaskBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.f.g;

class TaskAreaItemClickListener implements g {
    final TaskAreaMapActivity activity;

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // An enabled entry means the task was already submitted, so the user gets a message that
        // its status cannot change. Clicks on entries that are not enabled do nothing here.
        AreaTaskBean areaTaskBean = activity.areaTaskList.get(position);
        if (areaTaskBean.isEnable()) {
            m.a("当前任务已提交过，无法变更状态");
        } 
    }

    TaskAreaItemClickListener(TaskAreaMapActivity taskAreaMapActivity) {
        activity = taskAreaMapActivity;
    }
}
