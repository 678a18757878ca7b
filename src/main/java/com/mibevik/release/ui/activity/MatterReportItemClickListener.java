/*
 * Item click listener bound to MatterReportActivity; onItemClick has an empty body, so a tapped
 * item triggers nothing.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseAdapter;

class MatterReportItemClickListener implements BaseAdapter.OnItemClickListener {
    final MatterReportActivity activity;

    MatterReportItemClickListener(MatterReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }
}
