package com.mibevik.release.ui.dialog;

import com.mibevik.base.BaseDialog;

/**
 * The default body of ConfirmDialog.DialogListener#onCancel, which listeners that do nothing on
 * cancel hand the cancel to: cancelling only ends the dialog.
 */
public final class DialogHelper {

    /**
     * Empty because the click has already dismissed the dialog, so a cancel needs nothing further.
     */
    public static void onCancel(ConfirmDialog.DialogListener listener, BaseDialog dialog) {
    }
}
