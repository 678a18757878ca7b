// Replacement for XPopup (com.lxj.xpopup), written for this project: a popup shown beside the
// builder's atView, below it, or above it when PopupPosition.Top is asked or there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null || implView == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int width = implView.getMeasuredWidth();
        int height = implView.getMeasuredHeight();
        int x = Math.max(0, Math.min(at[0] - self[0], getWidth() - width));
        int below = at[1] - self[1] + anchor.getHeight();
        int y = popupInfo.popupPosition == PopupPosition.Top || below + height > getHeight()
                ? Math.max(0, at[1] - self[1] - height) : below;
        implView.layout(x, y, x + width, y + height);
    }
}
