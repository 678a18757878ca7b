/*
 * Shows department contacts as rows with real name, a circular portrait and an optional delete
 * icon. Each holder inflates item_contacts and gets its views through the BindView fields, and
 * bind fills them from the item at the given position. The showDelete flag is fixed at
 * construction and decides whether the delete icon is visible on every row; tapping the icon
 * removes that item and refreshes the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.SubDepartmentList;
import com.bumptech.glide.Glide;

public final class ContactAdapter extends BaseRecyclerAdapter<SubDepartmentList> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder();
    }

    /**
     * Defaults to true, so the one-argument constructor shows the delete icon.
     */
    private boolean showDelete = true;

    public ContactAdapter(Context context, boolean showDelete) {
        super(context);
        this.showDelete = showDelete;
    }

    final class ContactViewHolder extends BaseViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.icon_close)
        ImageView imgClose;

        ContactViewHolder() {
            super(R.layout.item_contacts);
        }

        @Override
        public void bind(int position) {

            tvName.setText(getItem(position).getRealName());

            imgClose.setOnClickListener(v -> {
                // Uses the position captured at bind time; notifyDataSetChanged after the removal
                // rebinds every row, so the stored positions match the shortened list.
                remove(position);
                notifyDataSetChanged();
            });

            imgClose.setVisibility(showDelete ? View.VISIBLE : View.GONE);


            // The default head drawable shows while loading and if loading fails, and circleCrop
            // makes the portrait round.
            Glide.with(getContext())
                    .load(getItem(position).getFullPortrait())
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .circleCrop()
                    .into(imgHead);
        }
    }
}
