/*
 * Keeps a single selection in ChooseTaskActivity's task list: a tap clears the flag on every item,
 * flags the tapped position and redraws the list.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.http.response.MatterWorkInfoBean;

import java.util.List;

class ChooseTaskItemClickListener implements BaseAdapter.OnItemClickListener {
  /**
   * 外部类
   *
   */
  final ChooseTaskActivity activity;

  ChooseTaskItemClickListener(ChooseTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    List<MatterWorkInfoBean> data = activity.taskAdapter.getData();
    for (MatterWorkInfoBean bean : data) {
      bean.setItemClick(false);
    }
    // Clearing first leaves at most one flagged item, which is the one the confirm handler
    // returns.
    data.get(position).setItemClick(true);
    activity.taskAdapter.notifyDataSetChanged();
  }
}
