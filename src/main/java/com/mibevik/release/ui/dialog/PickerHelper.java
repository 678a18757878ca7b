package com.mibevik.release.ui.dialog;

import com.mibevik.base.BaseDialog;

/**
 * The default body of PickerDialog.OnItemPickedListener#onCancel, which listeners that do nothing
 * on cancel hand the cancel to: cancelling only ends the dialog.
 */
public final class PickerHelper {

    /**
     * Empty because the dialog is already dismissed when cancel arrives, so nothing remains to do.
     */
    public static void onCancel(PickerDialog.OnItemPickedListener<?> listener, BaseDialog dialog) {
    }
}
