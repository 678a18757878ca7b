/*
 * Adapts confirm-dialog callbacks for an image grid: a confirm forwards the stored message and
 * position, plus the dialog, to ImageGridAdapter.onImageAction, while a cancel is handed to
 * DialogHelper.onCancel together with this listener.
 */
package app.adapter;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DialogHelper;

public final class DialogConfirmListener implements ConfirmDialog.DialogListener {
    private final ImageGridAdapter handler;
    private final String message;
    private final int position;

    public DialogConfirmListener(ImageGridAdapter handler, String message, int position) {
        this.handler = handler;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        handler.onImageAction(message, position, dialog);
    }
}
