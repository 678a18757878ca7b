/*
 * Vertical wheel layout: the list is measured to exactly three rows and padded by one row above
 * and below, and LinearSnapHelper stops each scroll with an item in the middle row. When scrolling
 * settles, the item nearest the centre goes to OnPickerListener. onAttachedToWindow stores the
 * RecyclerView that onMeasure pads and that the listener receives.
 */
package com.mibevik.release.other;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择器的布局：竖直排列，显示三项，停止滚动时中间一项为选中项。
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /** 同时显示的条目数 */
    private static final int VISIBLE_ITEMS = 3;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private OnPickerListener listener;
    /** 布局前滚动到的位置 */
    private int pendingPosition;

    /**
     * Private; instances come from Builder.
     */
    private PickerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        this.listener = listener;
    }

    /**
     * The position of the item nearest the centre; before the first layout, the position last
     * scrolled to.
     */
    public int getPickedPosition() {
        View view = snapHelper.findSnapView(this);
        // findSnapView gives null when no child is laid out, hence the fallback.
        return view == null ? pendingPosition : getPosition(view);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    /**
     * The RecyclerView is attached before its first measure.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // 上下各留一项的空白，使第一项和最后一项也能停在中间
        recyclerView.setClipToPadding(false);
        // The snap helper follows this view's flings and scrolls so that the nearest item is
        // centred.
        snapHelper.attachToRecyclerView(view);
    }

    /**
     * The height is fixed to VISIBLE_ITEMS rows, measured from the first item at the width the wheel is given
     * (getWidth() is not set before the first layout).
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no items there is no row to size from, so default measuring applies.
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View item = recycler.getViewForPosition(0);
        // The height spec is UNSPECIFIED, so the item reports its natural height; every item is
        // taken to be as tall as item 0.
        item.measure(getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec), 0,
                item.getLayoutParams().width, false), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemWidth = item.getMeasuredWidth();
        int itemHeight = item.getMeasuredHeight();
        // Returns the measuring view to the pool so layout can reuse it.
        recycler.recycleView(item);
        // With itemHeight 40: padding is 40 at top and bottom and total height is 120, so the
        // middle row spans 40 to 80 and even item 0 can sit there.
        recyclerView.setPadding(0, itemHeight, 0, itemHeight);
        setMeasuredDimension(chooseSize(widthSpec, itemWidth, getMinimumWidth()), itemHeight * VISIBLE_ITEMS);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls this manager's onMeasure.
        return false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reported only when scrolling goes idle, including after a snap scroll, and only if a
        // listener is set.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            listener.onPicked(recyclerView, getPickedPosition());
        }
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(context);
        }
    }

    public interface OnPickerListener {

        /**
         * 停止滚动后回调选中的位置
         */
        void onPicked(RecyclerView recyclerView, int position);
    }
}
