/*
 * Base for RecyclerView adapters whose holders extend the inner BaseViewHolder. The adapter
 * remembers the list it is attached to, gives that list a layout manager if it has none, and
 * forwards every bind to the holder. The holder's chain of bind hooks ends in an empty bindView.
 * Each item view gets one click handler that reads the adapter's current listener at click time,
 * so a listener set after the holders exist still works.
 */
package com.mibevik.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter base: keeps the context, hands item clicks to one listener and asks each
 * holder to bind its position.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position goes straight to the holder. The adapter itself keeps no items, so
        // subclasses hold the data and the holder looks it up by position.
        holder.onBindView(position);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    @ColorInt
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * The layout manager given to a list that has none when this adapter is set on it.
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A layout manager already on the list is kept; only a list without one gets
        // createLayoutManager's result.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach, so an item click delivered afterwards passes null as the
        // RecyclerView.
        mRecyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * Binds the subclass's @BindView fields on creation. The bind hooks run in the order
     * onBindView, bindData, bind, bindView, so a holder overrides whichever one it names.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@LayoutRes int id) {
            // Inflates against the attached list without adding to it, so the layout's own size
            // parameters are applied; the list adds the view itself.
            this(LayoutInflater.from(mContext).inflate(id, BaseAdapter.this.mRecyclerView, false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    // getLayoutPosition is read when the click happens, so the position is current
                    // even if items moved after binding.
                    mItemClickListener.onItemClick(mRecyclerView, view, getLayoutPosition());
                }
            });
        }

        public View getItemView() {
            return itemView;
        }

        public View findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        public void onBindView(int position) {
            bindData(position);
        }

        public void bindData(int position) {
            bind(position);
        }

        public void bind(int position) {
            bindView(position);
        }

        public void bindView(int position) {
        }
    }
}
