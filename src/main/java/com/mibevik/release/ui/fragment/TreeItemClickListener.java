package com.mibevik.release.ui.fragment;

import android.view.View;

import treenode.TreeNode;

class TreeItemClickListener implements View.OnClickListener{
    final treenode.TreeNodeAdapter treeHelper;
    final TreeNode node;
    final TreeNodeAdapter adapter;

    TreeItemClickListener(TreeNodeAdapter adapter, treenode.TreeNodeAdapter treeHelper, TreeNode node) {
        this.adapter = adapter;
        this.treeHelper = treeHelper;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        // The refresh is asked for before the helper handles the node; the toast shows only for
        // nodes whose getChildren() is null.
        adapter.notifyDataSetChanged();
        treeHelper.expandOrCollapseTreeNode(node);
        // Nodes with getChildren() null show no expand icon in the adapter, and a click on them shows their
        // text instead.
        if (node.getChildren() == null) {
            adapter.owner.toast((CharSequence) node.getValue());
        }
    }
}
