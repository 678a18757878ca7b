/*
 * Builds a list-selection dialog. The builder loads a layout holding a RecyclerView, fills an
 * adapter of plain TextView rows, and routes row clicks back through itself. On a click it
 * optionally dismisses the dialog, then hands the dialog, position and item to the caller's
 * OnItemClickListener.
 */
package app.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseAdapter;
import com.mibevik.base.BaseDialog;
import com.mibevik.base.anim.AnimStyle;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选项列表弹窗
 */
public final class MenuPopup {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private final MenuAdapter adapter;
        /**
         * Defaults to true, so the dialog closes on any item click unless setDismissOnClick(false)
         * is called.
         */
        private boolean dismissOnClick = true;
        private OnItemClickListener itemClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_menu);

            // This lookup must come after setContentView, since rv_menu_list is found in the
            // popup_menu layout.
            RecyclerView view = (RecyclerView) findViewById(R.id.rv_menu_list);
            adapter = new MenuAdapter(getContext());
            adapter.setOnItemClickListener(this);
            view.setAdapter(adapter);
        }

        /**
         * Resolves each string resource id in argument order and passes the strings to setItems,
         * so this method, addItems and setItems all end in adapter.setData. Passing no ids yields
         * an empty list.
         */
        public Builder addItemsByRes(int... menuIds) {
            List<String> menuList = new ArrayList<>(menuIds.length);
            for (int menuId : menuIds) {
                menuList.add(getString(menuId));
            }
            return setItems(menuList);
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // Only the exact values CENTER_VERTICAL or CENTER switch to the centre animation. Any
            // other value, such as BOTTOM or CENTER_VERTICAL combined with START, keeps the
            // current anim style before the gravity is applied.
            switch (gravity) {
                case Gravity.CENTER_VERTICAL:
                case Gravity.CENTER:
                    setAnimStyle(AnimStyle.CENTER);
                    break;
            }
            super.setGravity(gravity);
            return this;
        }

        public Builder addItems(String... items) {
            return setItems(Arrays.asList(items));
        }

        /**
         * Takes a raw List, so elements of any type are accepted; each row shows the element's
         * toString().
         */
        public Builder setItems(List list) {
            adapter.setData(list);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dismissal runs before the listener, so the listener receives a dialog that has
            // already been asked to close.
            if (dismissOnClick) {
                dismiss();
            }

            if (itemClickListener != null) {
                itemClickListener.onItemSelected(getDialog(), position, adapter.getItem(position));
            }
        }
    }

    /**
     * The builder calls this through a raw type, so T must match the element type of the items
     * given to the builder, or the listener fails with ClassCastException.
     */
    public interface OnItemClickListener<T> {
        void onItemSelected(BaseDialog dialog, int position, T item);
    }

    private static final class MenuAdapter
            extends BaseRecyclerAdapter<Object> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuViewHolder();
        }

        final class MenuViewHolder
                extends BaseRecyclerAdapter.BaseViewHolder {

            private final TextView titleView;

            MenuViewHolder() {
                // Each row is a bare TextView created in code, with no layout inflation. It gets
                // 16 sp text, 10 dp start and end padding, and 5 dp top and bottom padding; e.g.
                // density 3.0 gives 30 px and 15 px.
                super(new TextView(getContext()));
                titleView = (TextView) getItemView();
                titleView.setTextColor(getColor(R.color.black50));
                titleView.setTextSize(16);
                titleView.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            }

            @Override
            public void bindView(int position) {
                titleView.setText(getItem(position).toString());
            }
        }
    }
}
