/*
 * Shows a popup anchored to a view that lists solution entries as numbered names. Its adapter and
 * the separate click listener both read the solutions and textSelectListener fields. A tapped row
 * therefore hands that solution's content to whoever registered through setOnTextSelect.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;
import com.mibevik.release.http.response.SolutionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AutoTextPopupWindow extends AttachPopupView {

    final List<SolutionBean.SolutionDetail> solutions;
    SelectListener textSelectListener;

    public AutoTextPopupWindow(@androidx.annotation.NonNull Context context, List<SolutionBean.SolutionDetail> solutions) {
        super(context);
        this.solutions = solutions;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.one_list_layout;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter takes the same list object, so row positions map straight to indexes in
        // solutions.
        BaseQuickAdapter adapter = new AutoTextAdapter(R.layout.item_auto_text,solutions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AutoTextItemClickListener(this));
    }

    /**
     * Must be called before any row can be tapped, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnTextSelect(SelectListener listener){
        this.textSelectListener = listener;
    }

    public interface SelectListener{
        void onTextSelected(String text);
    }

    private class AutoTextAdapter extends BaseQuickAdapter<SolutionBean.SolutionDetail,BaseViewHolder>{

        AutoTextAdapter(int layoutResId, @Nullable List<SolutionBean.SolutionDetail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, SolutionBean.SolutionDetail item) {
            // Numbering is 1-based: the row at layout position 0 reads "1、" followed by the
            // solution name.
            holder.setText(R.id.text,String.format("%d、%s",holder.getLayoutPosition()+1,item.getContent().getSolutionName()));
        }
    }
}
