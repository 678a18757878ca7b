package com.mibevik.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Toggle switch; its callers use only the check listener type.
 */
public final class SwitchButton extends View {

    /**
     * Only the inflation constructor exists, so this view is created from layouts only.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean checked);
    }
}
