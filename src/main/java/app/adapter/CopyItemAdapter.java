/*
 * Supplies rows inflated from item_copy. getItemCount returns a constant 10, so the list shows ten
 * rows whatever data the base adapter holds, and bind leaves each row as inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;

public final class CopyItemAdapter extends BaseRecyclerAdapter<String> {

    public CopyItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CopyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyViewHolder();
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    final class CopyViewHolder extends BaseViewHolder {

        CopyViewHolder() {
            super(R.layout.item_copy);
        }

        @Override
        public void bind(int position) {

        }
    }
}
