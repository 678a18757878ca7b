/*
 * Binds each area type to a row showing its name, and loads the item's icon reference into
 * img_icon through GlideUtils. Rows keep no state of their own, because every bind sets both views
 * from the item.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.http.glide.GlideUtils;
import com.mibevik.release.http.response.AreaTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AreaTypeAdapter extends BaseQuickAdapter<AreaTypeBean, BaseViewHolder> {

    public AreaTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView areaIcon = helper.getView(R.id.img_icon);
        GlideUtils.loadImage(getContext(), item.getIcon(), areaIcon);
    }
}
