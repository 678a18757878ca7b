package com.mibevik.release.ui.fragment;

import android.view.View;

import f.c_2;
import f.d_2;

class TreeItemClickListener implements View.OnClickListener{
    final d_2 treeHelper;
    final c_2 node;
    final TreeNodeAdapter adapter;

    TreeItemClickListener(TreeNodeAdapter adapter, d_2 treeHelper, c_2 node) {
        this.adapter = adapter;
        this.treeHelper = treeHelper;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        // The refresh is asked for before the helper handles the node; the toast shows only for
        // nodes whose a() is null.
        adapter.notifyDataSetChanged();
        treeHelper.c(node);
        // Nodes with a() null show no expand icon in the adapter, and a click on them shows their
        // text instead.
        if (node.a() == null) {
            adapter.owner.toast((CharSequence) node.d());
        }
    }
}
