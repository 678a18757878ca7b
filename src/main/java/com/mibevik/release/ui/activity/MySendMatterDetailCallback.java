/*
 * Listener for the delete-task confirmation dialog on the sent-matter detail screen: confirming
 * hands the dialog to the activity's deleteTask, and cancelling is delegated to DialogHelper.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DialogHelper;

/**
 * 删除任务确认弹窗监听器
 */
public final class MySendMatterDetailCallback implements ConfirmDialog.DialogListener {

    private final /* synthetic */ MySendMatterDetailActivity activity;

    public MySendMatterDetailCallback(MySendMatterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // The dialog object is passed unchanged to deleteTask.
        activity.deleteTask(baseDialog);
    }
}
