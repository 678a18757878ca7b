package com.mibevik.release.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibevik.release.R;

import treenode.SimpleTreeNodeAdapter;
import treenode.TreeNode;
import treenode.ViewHolder;

import java.util.List;

class TreeNodeAdapter extends SimpleTreeNodeAdapter<String> {
    final TaskTreeFragment owner;

    TreeNodeAdapter(TaskTreeFragment owner, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.owner = owner;
    }

    @Override
    public void convert(treenode.TreeNodeAdapter<String> treeHelper, ViewHolder holder, TreeNode<String> item) {
        LinearLayout layout = holder.getView(R.id.testLayout);
        // Indents each row 50 pixels per level from getLevel(); level 2 gives 100 pixels of left padding.
        layout.setPadding(item.getLevel() * 50, 0, 0, 0);
        TextView textTv = holder.getView(R.id.textTv);
        ImageView imgBtn = holder.getView(R.id.img_btn);
        textTv.setText(item.getValue());
        // isExpand() picks the expand or collapse icon, so the icon follows the node's current state.
        if (item.isExpand()) {
            imgBtn.setImageResource(R.drawable.outline_list_expand);
        } else {
            imgBtn.setImageResource(R.drawable.outline_list_collapse);
        }
        // A null getChildren() hides the icon entirely, matching the click listener, which toasts for such
        // nodes.
        if (item.getChildren() == null) {
            imgBtn.setVisibility(View.GONE);
        } else {
            imgBtn.setVisibility(View.VISIBLE);
        }
        // A new listener is bound on every bind, so a recycled row always acts on the node it
        // currently shows.
        holder.getConvertView().setOnClickListener(new TreeItemClickListener(this,treeHelper,item));
    }
}
