/*
 * Builds a CommonDialog holding a RecyclerView laid out by a PickerLayoutManager and filled by
 * BaseDatePickerDialog's PickerAdapter. On confirm, the builder asks the layout manager for the
 * picked position and hands the adapter's text at that position to the listener. Any other button
 * is a cancel, and without a listener a click only reaches autoDismiss.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.other.PickerLayoutManager;

import java.util.List;

/**
 * desc   : 文本选择对话框: one wheel of texts; confirm hands the text in the middle to the listener.
 */
public final class StringDialog {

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

    public static final class Builder extends CommonDialog.Builder<StringDialog.Builder> {

        /**
         * The adapter and layout manager are fixed at construction. setList replaces only the
         * adapter's data, so the picked position always indexes the current list.
         */
        private final BaseDatePickerDialog.Builder.PickerAdapter mAdapter;
        private final PickerLayoutManager mLayoutManager;
        private StringDialog.ConfirmListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_string);
            mAdapter = new BaseDatePickerDialog.Builder.PickerAdapter(context);
            // Built with the PickerLayoutManager.Builder defaults.
            mLayoutManager = new PickerLayoutManager.Builder(context).build();
            RecyclerView view = (RecyclerView) findViewById(R.id.rv_string_list);
            view.setLayoutManager(mLayoutManager);
            view.setAdapter(mAdapter);
        }

        public StringDialog.Builder setList(List<String> list) {
            mAdapter.setData(list);
            return this;
        }

        public StringDialog.Builder setListener(StringDialog.ConfirmListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                // Example: with the texts a, b and c, and b picked, getPickedPosition returns 1
                // and "b" is passed.
                mListener.onConfirm(getDialog(), mAdapter.getItem(mLayoutManager.getPickedPosition()));
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
