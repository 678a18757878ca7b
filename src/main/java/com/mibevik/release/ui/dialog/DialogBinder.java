/*
 * Declares one static method that takes a date-selection listener and a dialog.
 */
package com.mibevik.release.ui.dialog;

import com.mibevik.base.BaseDialog;

public final class DialogBinder {

    public static void bindDateListener(BaseDatePickerDialog.OnDateSelectedListener listener, BaseDialog dialog) {
    }
}
