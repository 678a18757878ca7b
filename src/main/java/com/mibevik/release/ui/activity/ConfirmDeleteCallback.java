package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

/**
 * Confirm listener of the report grid: confirming deletes the photo with this attachment id on the
 * server; the grid then drops the cell at this index.
 */
class ConfirmDeleteCallback implements ConfirmDialog.DialogListener {

    final TaskReportActivity.PhotoGridAdapter owner;
    final String id;
    /**
     * The index is fixed when the dialog opens, so it must still match the cell when the user
     * confirms.
     */
    final int index;

    ConfirmDeleteCallback(TaskReportActivity.PhotoGridAdapter owner, String id, int index) {
        this.owner = owner;
        this.id = id;
        this.index = index;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // The dialog is passed along together with the attachment id and the index.
        owner.onDeleteClick(id, index, dialog);
    }
}
