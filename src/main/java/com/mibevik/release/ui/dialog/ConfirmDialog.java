/*
 * Builds on CommonDialog's frame. The constructor inflates the message body into the frame's
 * container. The frame's cancel and confirm buttons both send clicks to this builder's onClick,
 * which picks the listener method by button id.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

/**
 * desc   : 消息确认对话框: a message in the common frame; confirm and cancel end the dialog, then
 * go to the listener.
 */
public final class ConfirmDialog {

    public static final class Builder extends CommonDialog.Builder<ConfirmDialog.Builder> {

        private final TextView mMessageView;
        private ConfirmDialog.DialogListener mListener;

        public Builder(Context context) {
            super(context);
            // The body has to be inflated before the message view is looked up, or findViewById
            // finds nothing.
            setCustomView(R.layout.dialog_message);
            mMessageView = (TextView) findViewById(R.id.tv_message_message);
        }

        public ConfirmDialog.Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public ConfirmDialog.Builder setListener(ConfirmDialog.DialogListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes first, so a click closes it even when no listener is set.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface DialogListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
            // When onCancel is not overridden, the cancel goes to DialogHelper with this listener
            // and the dialog.
            DialogHelper.onCancel(this, dialog);
        }
    }
}
