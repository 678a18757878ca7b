/*
 * Connects the delete-confirmation dialog of MySendTaskDetailActivity to that activity. Confirming
 * calls deleteTask with the dialog. Cancelling passes the dialog, together with this listener, to
 * DialogHelper.onCancel.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DialogHelper;

public final class DeleteTaskListener implements ConfirmDialog.DialogListener {
    private final MySendTaskDetailActivity activity;

    public DeleteTaskListener(MySendTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        DialogHelper.onCancel(this,baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
 activity.deleteTask(baseDialog);

    }


}
