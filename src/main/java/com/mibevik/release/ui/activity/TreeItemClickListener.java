package com.mibevik.release.ui.activity;

import android.view.View;

import f.c_2;
import f.d_2;

/**
 * Click handler for one tree row: refreshes the list, passes the node on, and toasts leaf nodes.
 */
class TreeItemClickListener implements View.OnClickListener {

    /** 宿主 */
    final TreeListAdapter adapter;

    /** 回调 */
    final d_2 callback;

    /** 节点 */
    final c_2 node;

    TreeItemClickListener(TreeListAdapter adapter, d_2 callback, c_2 node) {
        this.adapter = adapter;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        // The list is refreshed before the callback so the expand icons match the node's state.
        adapter.notifyDataSetChanged();
        callback.c(node);
        // A node with no children is a leaf; its text is shown instead of expanding.
        if (node.a() == null) {
            adapter.activity.toast((CharSequence) node.d());
        }
    }
}
