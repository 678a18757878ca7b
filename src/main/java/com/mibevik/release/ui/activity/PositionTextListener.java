/*
 * Toasts the picked item's index and text after fixed labels, so position 2 with value "B" shows
 * both values in one line. Cancel shows a fixed text.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.PickerDialog;

class PositionTextListener implements PickerDialog.OnItemPickedListener<String> {

    /** 宿主 */
    final DialogActivity activity;

    PositionTextListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, int position, String value) {
        activity.toast("位置：" + position + "，文本：" + value);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
