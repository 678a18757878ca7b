/*
 * Forwards picker selections to SettingActivity.onItemPicked and leaves cancel handling to
 * PickerHelper.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.PickerDialog;
import com.mibevik.release.ui.dialog.PickerHelper;

/**
 * 选项点击监听器
 */
public final class SettingPickerListener implements PickerDialog.OnItemPickedListener {
    /**
     * 宿主
     */
    private final SettingActivity activity;

    public SettingPickerListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        PickerHelper.onCancel(this, dialog);
    }

    @Override
    public final void onItemSelected(BaseDialog dialog, int position, Object value) {
        // The listener is raw-typed, so the value arrives as Object and is cast to String. A
        // picker holding other item types would throw ClassCastException here.
        activity.onItemPicked(dialog, position, (String) value);
    }
}
