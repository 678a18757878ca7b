package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

/**
 * desc   : 项目通用 Dialog 布局封装: a title, the body a subclass sets with setCustomView, and the
 * cancel and confirm buttons, whose clicks go to the builder's onClick. A title or button text
 * that is empty hides its view.
 */
public final class CommonDialog {

    /**
     * The (B) casts are unchecked. A subclass must name itself as B, as ConfirmDialog.Builder
     * does, or chained calls return the wrong type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            // setContentView has to come first, because the views below are looked up in
            // ui_dialog.
            setContentView(R.layout.ui_dialog);
            mTitleView = (TextView) findViewById(R.id.tv_ui_title);
            mCancelView = (TextView) findViewById(R.id.tv_ui_cancel);
            mConfirmView = (TextView) findViewById(R.id.tv_ui_confirm);
            // Both buttons report to the same onClick, so a subclass tells them apart by view id.
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inflates with attachToRoot true, so each call appends another body to the container
            // below the earlier ones.
            LayoutInflater.from(getContext()).inflate(id, (ViewGroup) findViewById(R.id.ll_ui_container), true);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            return setText(mTitleView, text);
        }

        public B setCancel(CharSequence text) {
            return setText(mCancelView, text);
        }

        public B setConfirm(CharSequence text) {
            return setText(mConfirmView, text);
        }

        private B setText(TextView view, CharSequence text) {
            view.setText(text);
            // Null or empty text hides the view. PickerDialog relies on this to drop the confirm
            // button with setConfirm(null).
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /** Every button of the frame ends the dialog before its listener runs. */
        public void autoDismiss() {
            dismiss();
        }

        /**
         * Does nothing here, so a subclass that doesn't override it leaves the buttons neither
         * dismissing nor reporting.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
