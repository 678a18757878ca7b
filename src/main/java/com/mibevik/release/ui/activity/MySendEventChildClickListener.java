/*
 * Handles child-view clicks in the sent-matter list. Only the detail button reacts: it opens
 * MySendMatterDetailActivity with the tapped item's id. When that screen returns result code 1001,
 * the listener asks the activity to reload its list. Any other child view, or any other result
 * code, does nothing.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.http.response.MySendMatterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

class MySendEventChildClickListener implements OnItemChildClickListener {

    final MySendEventActivity activity;

    MySendEventChildClickListener(MySendEventActivity mySendEventActivity) {
        activity = mySendEventActivity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        MySendMatterListBean bean = (MySendMatterListBean) baseQuickAdapter.getItem(position);
        if (view.getId() == R.id.btn_detail) {
            Intent intent = new Intent();
            intent.setClass(activity, MySendMatterDetailActivity.class);
            intent.putExtra("id", bean.getId());
            activity.startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 1001) {
                   activity.loadEventList();
                }
            });
        }
    }
}
