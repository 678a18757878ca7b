/*
 * Recycler adapter that shows a list of image strings as square thumbnails. Strings containing
 * "http" are loaded by Glide as given, and any other string is first turned into a URL by
 * getImageUrl. Each bind resizes the image view to imageSize on both sides. Items and the click
 * listener are handed to the base adapter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.helper.DensityUtils;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public final class ImageListAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Defaults to 148dp in pixels. The initializer runs after super(context), so getContext() is
     * already set; the second constructor then overwrites it.
     */
    private int imageSize = DensityUtils.dp2px(getContext(),148);

    public ImageListAdapter(Context context) {
        super(context);
    }
    /**
     * imageSize is taken in pixels and is not converted from dp.
     */
    public ImageListAdapter(Context context ,int imageSize) {
        super(context);
        this.imageSize=imageSize;
    }

    public void setImages(List<String> images) {
        setData(images);
    }

    public void setOnImageClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    final class ImageViewHolder extends BaseViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.item_image)
        ImageView imageView;

        ImageViewHolder() {
            super(R.layout.item_images);
        }

        @Override
        public void bindData(int position) {
            // A null item throws here, because contains is called before any emptiness check.
            if (getItem(position).contains("http")){
                if (!TextUtils.isEmpty(getItem(position))){
                    Glide.with(getContext())
                            .load(getItem(position))
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else {
                    imageView.setVisibility(View.GONE);
                }
            }else {
                Glide.with(getContext())
                        .load(getImageUrl(getItem(position)))
                        .into(imageView);
            }
            // The cast requires the image view's parent to be a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
