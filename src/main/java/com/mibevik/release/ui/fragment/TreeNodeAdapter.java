package com.mibevik.release.ui.fragment;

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

class TreeNodeAdapter extends b_2<String> {
    final w owner;

    TreeNodeAdapter(w owner, Context content, int layoutId, List datas) {
        super(content, layoutId, datas);
        this.owner = owner;
    }

    @Override
    public void a(d_2<String> treeHelper, g holder, c_2<String> item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.testLayout);
        // Indents each row 50 pixels per level from b(); level 2 gives 100 pixels of left padding.
        layout.setPadding(item.b() * 50, 0, 0, 0);
        TextView textTv = ((TextView) holder.getView(R.id.textTv));
        ImageView imgBtn = ((ImageView) holder.getView(R.id.img_btn));
        textTv.setText(item.d());
        // e() picks the expand or collapse icon, so the icon follows the node's current state.
        if (item.e()) {
            imgBtn.setImageResource(R.drawable.outline_list_expand);
        } else {
            imgBtn.setImageResource(R.drawable.outline_list_collapse);
        }
        // A null a() hides the icon entirely, matching the click listener, which toasts for such
        // nodes.
        if (item.a() == null) {
            imgBtn.setVisibility(View.GONE);
        } else {
            imgBtn.setVisibility(View.VISIBLE);
        }
        final c_2<String> node = item;
        // A new listener is bound on every bind, so a recycled row always acts on the node it
        // currently shows.
        holder.a().setOnClickListener(new TreeItemClickListener(this,treeHelper,node));
    }
}
