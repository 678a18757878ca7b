/*
 * Confirm handler for a delete dialog. It keeps the row position it was built with and passes that
 * position and the dialog to UploadFileAdapter.onDeleteConfirmed.
 */
package app.adapter;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;

public final class DialogActionListener implements ConfirmDialog.DialogListener {

    private final int position;

    public DialogActionListener(int position) {
        this.position = position;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        UploadFileAdapter.onDeleteConfirmed(position, dialog);
    }
}
