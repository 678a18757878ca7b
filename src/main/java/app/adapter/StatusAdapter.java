/*
 * Lists plain strings, one per item_status row, each written into that row's single text view.
 * BaseRecyclerAdapter supplies the data and the item lookup.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;

public final class StatusAdapter extends BaseRecyclerAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    /**
     * The row layout's text view is bound through BindView, and nothing else in the row is
     * touched.
     */
    final class StatusViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder {

        @BindView(R.id.tv_status_text)
        TextView mTextView;

        StatusViewHolder() {
            super(R.layout.item_status);
        }

        @Override
        public void bind(int position) {
            mTextView.setText(getItem(position));
        }
    }
}
