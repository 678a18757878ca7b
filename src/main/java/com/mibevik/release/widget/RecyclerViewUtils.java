package com.mibevik.release.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;

public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * Separates the rows of a vertical list with a line_color divider; call it after the layout
     * manager is set.
     */
    public static void setup(Context context, RecyclerView recyclerView) {
        // DividerItemDecoration draws its line below each row and adds its height as space under
        // it.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(context, R.color.line_color));
        // A plain colour has no height of its own; the divider takes the drawable's height.
        line.setSize(1, 1);
        // This replaces the divider the theme's list divider attribute would otherwise give.
        divider.setDrawable(line);
        // Each call adds one more decoration, so calling setup twice on a list draws two lines and
        // doubles the gap.
        recyclerView.addItemDecoration(divider);
    }
}
