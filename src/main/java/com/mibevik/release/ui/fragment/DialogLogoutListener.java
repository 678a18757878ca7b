/*
 * Listener for the logout confirm dialog: confirming calls MineFragment.logout with the dialog,
 * and cancelling hands this listener and the dialog to DialogHelper.onCancel.
 */
package com.mibevik.release.ui.fragment;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DialogHelper;

public final class DialogLogoutListener implements ConfirmDialog.DialogListener {

    /**
     * The fragment whose logout runs on confirm.
     */
    private final MineFragment owner;

    public DialogLogoutListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        owner.logout(dialog);
    }
}
