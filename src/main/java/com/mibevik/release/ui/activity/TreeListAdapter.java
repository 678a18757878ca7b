/*
 * Binds each tree node to a row in TreeListActivity. The row is indented by depth, shows the
 * node's text, and shows an expand or collapse icon only for nodes that have a children list. Each
 * bind attaches a fresh TreeItemClickListener so a tap toggles that node.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibevik.release.R;

import treenode.SimpleTreeNodeAdapter;
import treenode.TreeNode;
import treenode.TreeNodeAdapter;
import treenode.ViewHolder;

import java.util.List;

class TreeListAdapter extends SimpleTreeNodeAdapter<String> {

    /** 宿主 */
    final TreeListActivity activity;

    TreeListAdapter(TreeListActivity activity, Context context, int layoutLeafId, List<TreeNode<String>> roots) {
        super(context, layoutLeafId, roots);
        this.activity = activity;
    }

    @Override
    public void convert(TreeNodeAdapter<String> tree, ViewHolder holder, TreeNode<String> nodes) {
        // Left padding is level times 50 pixels, so a node at level 2 starts 100 pixels in.
        LinearLayout linearLayout = holder.getView(R.id.testLayout);
        //根据节点根据设置缩进。
        linearLayout.setPadding(nodes.getLevel() * 50, 0, 0, 0);
        TextView txt = holder.getView(R.id.textTv);
        ImageView imgBtn = holder.getView(R.id.img_btn);
        txt.setText(nodes.getValue());
        //判断该节点是否已经展开
        if (nodes.isExpand()) {
            imgBtn.setImageResource(R.drawable.outline_list_expand);
        } else {
            imgBtn.setImageResource(R.drawable.outline_list_collapse);
        }
        //判断该节点是否为叶子节点
        if (nodes.getChildren() == null) {
            // GONE rather than INVISIBLE, so a leaf row keeps no space for the icon.
            imgBtn.setVisibility(View.GONE);
        } else {
            imgBtn.setVisibility(View.VISIBLE);
        }
        // Set on every bind because row views are reused; the new listener replaces the one left
        // from the node shown there before.
        holder.getConvertView().setOnClickListener(new TreeItemClickListener(this, tree, nodes));
    }
}
