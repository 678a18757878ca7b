/*
 * Handles taps on TaskAreaMapActivity's area-type list: the tapped item decides whether the map is
 * shown, its id becomes the activity's content filter, and the area task list is reloaded.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class AreaTypeClickListener implements OnItemClickListener {
    final TaskAreaMapActivity activity;

    AreaTypeClickListener(TaskAreaMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only area type 1 keeps the map visible; any other value hides it and gives its space to
        // the list.
        if (this.activity.areaTypeList.get(position).getAreaType() == 1) {
            // 显示地图
            this.activity.mMapView.setVisibility(View.VISIBLE);
            this.activity.adjustLayoutHeights();
        } else {
            // 隐藏地图，扩展列表区域
            this.activity.mMapView.setVisibility(View.GONE);
            this.activity.expandListLayout();
        }
        // content is set before loadAreaTasks so the reload uses the tapped item's id.
        this.activity.content = this.activity.areaTypeList.get(position).getId();
        this.activity.loadAreaTasks();
    }
}
