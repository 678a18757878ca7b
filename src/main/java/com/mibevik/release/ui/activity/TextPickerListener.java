/*
 * Toasts the picked position and text after fixed labels; for position 0 and value "A" the toast
 * carries 0 and A. A cancelled picker toasts a fixed text.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.PickerDialog;

class TextPickerListener implements PickerDialog.OnItemPickedListener<String> {

    /** 宿主 */
    final DialogActivity activity;

    TextPickerListener(DialogActivity activity) {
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
