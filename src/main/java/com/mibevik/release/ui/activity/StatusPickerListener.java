/*
 * Forwards status picker selections to StatusActivity.onItemPicked and leaves cancel handling to
 * PickerHelper.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.PickerDialog;
import com.mibevik.release.ui.dialog.PickerHelper;

/**
 * 选项点击监听器
 */
public final class StatusPickerListener implements PickerDialog.OnItemPickedListener {
    /**
     * 宿主
     */
    private final StatusActivity activity;

    public StatusPickerListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        PickerHelper.onCancel(this, dialog);
    }

    @Override
    public final void onItemSelected(BaseDialog dialog, int position, Object value) {
        // Unlike SettingPickerListener, the value is passed on uncast, so StatusActivity must
        // handle whatever item type the picker holds.
        activity.onItemPicked(dialog, position, value);
    }
}
