/*
 * Click handler for one tree row. It asks the tree adapter to expand or collapse the node, and for
 * a leaf (children null) it toasts the node's value.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import treenode.TreeNode;
import treenode.TreeNodeAdapter;

class TreeItemClickListener implements View.OnClickListener {

    /** 宿主 */
    final TreeListAdapter adapter;

    /** 回调 */
    final TreeNodeAdapter callback;

    /** 节点 */
    final TreeNode node;

    TreeItemClickListener(TreeListAdapter adapter, TreeNodeAdapter callback, TreeNode node) {
        this.adapter = adapter;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();
        callback.expandOrCollapseTreeNode(node);
        if (node.getChildren() == null) {
            // The value is cast to CharSequence, which holds for the String nodes that
            // TreeListAdapter binds.
            adapter.activity.toast((CharSequence) node.getValue());
        }
    }
}
