package com.mibevik.release.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibevik.release.R;

import f.b_2;
import f.c_2;
import f.d_2;
import f.g;

import java.util.List;

/**
 * Tree list adapter that binds each node's text, indent and expand icon.
 */
class TreeListAdapter extends b_2<String> {

    /** 宿主 */
    final TreeListActivity activity;

    TreeListAdapter(TreeListActivity activity, Context context, int layoutLeafId, List<c_2<String>> roots) {
        super(context, layoutLeafId, roots);
        this.activity = activity;
    }

    @Override
    public void a(d_2<String> tree, g holder, c_2<String> nodes) {
        LinearLayout linearLayout = holder.getView(R.id.testLayout);
        //根据节点根据设置缩进。
        linearLayout.setPadding(nodes.b() * 50, 0, 0, 0);
        TextView txt = holder.getView(R.id.textTv);
        ImageView imgBtn = holder.getView(R.id.img_btn);
        txt.setText(nodes.d());
        //判断该节点是否已经展开
        if (nodes.e()) {
            imgBtn.setImageResource(R.drawable.outline_list_expand);
        } else {
            imgBtn.setImageResource(R.drawable.outline_list_collapse);
        }
        //判断该节点是否为叶子节点
        if (nodes.a() == null) {
            imgBtn.setVisibility(View.GONE);
        } else {
            imgBtn.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, so it always holds the node now shown in this row.
        holder.a().setOnClickListener(new TreeItemClickListener(this, tree, nodes));
    }
}
