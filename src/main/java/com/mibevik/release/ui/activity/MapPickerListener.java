/*
 * Toasts the map dialog's selection on confirm using HashMap.toString, so picks at keys 0 and 2
 * appear as "{0=..., 2=...}" after the fixed prefix. Cancel shows a fixed text.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.MapDialog;

import java.util.HashMap;

class MapPickerListener implements MapDialog.ConfirmListener<String> {

    /** 宿主 */
    final DialogActivity activity;

    MapPickerListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, HashMap<Integer, String> data) {
        activity.toast("确定了" + data.toString());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
