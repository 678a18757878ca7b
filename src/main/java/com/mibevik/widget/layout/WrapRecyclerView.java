package com.mibevik.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the layouts declare; callers use only the plain RecyclerView API.
 */
public final class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls; XML use would fail without
     * it.
     */
    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
