/*
 * Shows image paths in a three-column grid, each cell loaded with Glide. A cell's checkbox is
 * ticked when its path appears in the selected list given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public final class PhotoAdapter extends BaseRecyclerAdapter<String> {

    /**
     * The caller's list is kept as is, so changes the caller makes to it show up only when cells
     * are bound again.
     */
    private final List<String> selected;

    public PhotoAdapter(Context context,List<String> selecde) {
        super(context);
        selected = selecde;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context){
        return new GridLayoutManager(context, 3);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder();
    }

    final class PhotoViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo_check)
        CheckBox mCheckBox;
        @BindView(R.id.iv_photo_image)
        ImageView mImageView;

        PhotoViewHolder() {
            super(R.layout.item_photo);
        }

        @Override
        public void bind(int position) {
            Glide.with(getContext())
                    .load(getItem(position))
                    .into(mImageView);
            // The tick is set on every bind, so recycled cells are cleared when their path is not
            // selected.
            mCheckBox.setChecked(selected.contains(getItem(position)));
        }
    }
}
