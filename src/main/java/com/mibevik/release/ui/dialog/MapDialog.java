/*
 * Wraps a ListView, fed by an ArrayAdapter that shows each item's toString with a check mark, in a
 * CommonDialog.Builder. Multiple choice is the default; setSingleSelect switches to single choice.
 * On confirm, the checked positions are gathered into a map from position to item and handed to
 * the listener. Any other click is a cancel, and with no listener the click only reaches
 * autoDismiss.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

import java.util.HashMap;
import java.util.List;

/**
 * desc   : 选择对话框: rows that are ticked, several or only one; confirm hands the ticked rows
 * to the listener by position.
 */
public final class MapDialog {

    public interface ConfirmListener<T> {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends CommonDialog.Builder<MapDialog.Builder> {

        private final ListView mListView;
        // Must be the same list given to the adapter, because positions reported by the ListView
        // index straight into it.
        private List mList;
        private MapDialog.ConfirmListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_select);
            mListView = (ListView) findViewById(R.id.lv_select_list);
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        public MapDialog.Builder setList(List<?> list) {
            mList = list;
            mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, list));
            return this;
        }

        /** Ticking a row unticks the one ticked before. */
        public MapDialog.Builder setSingleSelect() {
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            return this;
        }

        public MapDialog.Builder setListener(MapDialog.ConfirmListener<?> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() != R.id.tv_ui_confirm) {
                mListener.onCancel(getDialog());
                return;
            }
            HashMap data = new HashMap<>();
            // getCheckedItemPositions can also hold rows that were ticked and then unticked,
            // stored with the value false, so each entry's value is tested before the row is
            // added.
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    // Example: rows 0 and 2 ticked give {0=list[0], 2=list[2]}. With nothing
                    // ticked, an empty map is still passed to onConfirm.
                    data.put(checked.keyAt(i), mList.get(checked.keyAt(i)));
                }
            }
            mListener.onConfirm(getDialog(), data);
        }
    }
}
