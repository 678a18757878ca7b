/*
 * Reacts to taps on the task area list of TaskAreaMapActivity by reading the AreaTaskBean at the
 * same position of areaTaskList; when it reports isEnable() true, a toast says its state can no
 * longer change, otherwise nothing happens.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;

import com.mibevik.release.http.response.AreaTaskBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class TaskAreaItemClickListener implements OnItemClickListener {
    final TaskAreaMapActivity activity;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AreaTaskBean areaTaskBean = activity.areaTaskList.get(position);
        if (areaTaskBean.isEnable()) {
            ToastUtils.show("当前任务已提交过，无法变更状态");
        } 
    }

    TaskAreaItemClickListener(TaskAreaMapActivity taskAreaMapActivity) {
        activity = taskAreaMapActivity;
    }
}
