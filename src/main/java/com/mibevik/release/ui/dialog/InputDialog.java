/*
 * Builds a dialog on CommonDialog.Builder whose custom view holds three text inputs. By default
 * only the first input is used. Registering an InputDialogListener makes the other two visible and
 * sets the first input's hint. Every button click calls autoDismiss first and then routes to
 * whichever listener was set, passing the inputs' text as it is at that moment.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

/**
 * desc   : 输入对话框: one text, or with InputDialogListener a name, a sex and a mobile; confirm
 * hands them to the listener, cancel ends without them.
 */
public final class InputDialog {

    public interface ConfirmListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public interface InputDialogListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String name, String sex, String mobile);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<InputDialog.Builder> {

        private final EditText mInputView;
        private final EditText mSexView;
        private final EditText mMobileView;
        /**
         * There are two listener slots. onClick checks mListener first, so if both are set, the
         * single-text listener wins and mFormListener is never called.
         */
        private InputDialog.ConfirmListener mListener;
        private InputDialog.InputDialogListener mFormListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_input);
            mInputView = (EditText) findViewById(R.id.et_input_message);
            // The sex and mobile inputs are made visible only by setListener(InputDialogListener);
            // the single-text mode ignores them.
            mSexView = (EditText) findViewById(R.id.et_input_sex);
            mMobileView = (EditText) findViewById(R.id.et_input_mobile);
        }

        public InputDialog.Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public InputDialog.Builder setListener(InputDialog.ConfirmListener listener) {
            mListener = listener;
            return this;
        }

        /** Shows the sex and mobile inputs below the name. */
        public InputDialog.Builder setListener(InputDialog.InputDialogListener listener) {
            mFormListener = listener;
            mSexView.setVisibility(View.VISIBLE);
            mMobileView.setVisibility(View.VISIBLE);
            // Returns through setHint so the name hint is applied. A setHint call made after this
            // one replaces it.
            return setHint("姓名");
        }

        @Override
        public void onClick(View view) {
            // Runs on every click, confirm or cancel, before any listener is called.
            autoDismiss();
            // Any view other than the confirm button counts as a cancel.
            boolean confirm = view.getId() == R.id.tv_ui_confirm;
            if (mListener != null && confirm) {
                // The text is read at click time. An empty input gives an empty string, not null.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (mListener != null) {
                mListener.onCancel(getDialog());
            } else if (mFormListener != null && confirm) {
                // Each field is passed exactly as typed, without trimming, so the listener must
                // check for blanks itself.
                mFormListener.onConfirm(getDialog(), mInputView.getText().toString(),
                        mSexView.getText().toString(), mMobileView.getText().toString());
            } else if (mFormListener != null) {
                mFormListener.onCancel(getDialog());
            }
        }
    }
}
