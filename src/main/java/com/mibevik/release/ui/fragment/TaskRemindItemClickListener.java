/*
 * Item click listener for TaskNotifyFragment's list: the tapped reminder is passed, together with
 * action type 2, to the fragment's completeTask.
 */
package com.mibevik.release.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.http.response.TaskRemindBean;

import java.util.List;

class TaskRemindItemClickListener implements BaseAdapter.OnItemClickListener {
    final TaskNotifyFragment fragment;

    TaskRemindItemClickListener(TaskNotifyFragment fragment){


        this.fragment=fragment;
    }



    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        List<TaskRemindBean> remindBeans = fragment.mAdapter.getData();
        // Nothing happens when the adapter has no data; otherwise the position indexes the
        // adapter's current list.
        if (remindBeans != null && remindBeans.size() > 0) {
            fragment.completeTask(2, remindBeans.get(position));
        }

    }
}
