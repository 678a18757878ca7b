/*
 * Builds a CommonDialog list without confirm text. Its RecyclerView uses the PickerAdapter from
 * BaseDatePickerDialog, filled with each item's String.valueOf. A row tap calls autoDismiss and
 * hands the listener the row's position and the original item from the kept list. Every onClick is
 * treated as a cancel, and listeners that do not override onCancel fall back to PickerHelper.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseAdapter;
import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 单选列表对话框: a tap on a row ends the dialog and hands the row to the listener;
 * cancel ends it without a choice.
 */
public final class PickerDialog {

    public interface OnItemPickedListener<T> {

        /**
         * 选择条目时回调
         */
        void onItemSelected(BaseDialog dialog, int position, T value);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
            // Because of this default, a listener need only implement onItemSelected.
            PickerHelper.onCancel(this, dialog);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends CommonDialog.Builder<PickerDialog.Builder>
            implements BaseAdapter.OnItemClickListener {

        private final BaseDatePickerDialog.Builder.PickerAdapter adapter;
        // The original items, in the same order as the texts in the adapter, so one row position
        // indexes both.
        private List list;
        private OnItemPickedListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.one_list_layout);
            // Confirm is given no text here, because a choice is made by a row tap instead.
            setConfirm(null);
            adapter = new BaseDatePickerDialog.Builder.PickerAdapter(context);
            adapter.setOnItemClickListener(this);
            ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        }

        /** Each row shows its item as text. */
        public PickerDialog.Builder setList(List<?> list) {
            this.list = list;
            List<String> texts = new ArrayList<>(list.size());
            for (Object item : list) {
                // String.valueOf turns a null item into the text "null" instead of throwing.
                texts.add(String.valueOf(item));
            }
            adapter.setData(texts);
            return this;
        }

        public PickerDialog.Builder setListener(OnItemPickedListener<?> listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            autoDismiss();
            if (listener != null) {
                // The position comes from the adapter, which holds one text per item of list, so
                // list.get(position) stays in range as long as setList's list is not changed
                // afterwards.
                listener.onItemSelected(getDialog(), position, list.get(position));
            }
        }

        @Override
        public void onClick(View view) {
            autoDismiss();
            // Every click that reaches onClick is a cancel, since picking goes through
            // onItemClick.
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }
}
