/*
 * Builds a dialog from the dialog_copy layout that sits at the bottom of the screen and uses the
 * bottom animation style when shown.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

public final class CopyDialog {
    public static final class Builder
        extends BaseDialog.Builder<CopyDialog.Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_copy);
            setAnimStyle(com.mibevik.base.anim.AnimStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
        }
    }
}
