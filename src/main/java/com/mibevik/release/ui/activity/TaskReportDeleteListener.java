/*
 * Routes the delete-confirmation dialog on TaskReportActivity. Cancel is passed to
 * DialogHelper.onCancel with this listener, and confirm calls the activity's onDeleteSuccess with
 * the dialog.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DialogHelper;

public final class TaskReportDeleteListener implements ConfirmDialog.DialogListener {

    private final TaskReportActivity activity;

    public TaskReportDeleteListener(TaskReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.onDeleteSuccess(dialog);
    }
}
