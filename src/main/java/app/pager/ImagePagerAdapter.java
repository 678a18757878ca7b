/*
 * Shows a list of image URLs as swipeable, zoomable pages, loading each one with Glide into a
 * PhotoView. A tap on any page finishes the hosting activity. Each page view is its own key: it is
 * added on instantiate and removed on destroy.
 */
package app.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mibevik.release.aop.SingleClick;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 *    图片查看器 Adapter
 */
public final class ImagePagerAdapter extends PagerAdapter
        implements View.OnClickListener {

    private final Activity activity;
    private final List<String> imageUrls;

    /**
     * The list is stored by reference, not copied, so its size at each getCount call decides the
     * page count.
     */
    public ImagePagerAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.imageUrls = list;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        photoView.setOnClickListener(this);
        Glide.with(container.getContext())
                .load(imageUrls.get(position))
                .into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Skips finish when the activity is already finishing, so repeated taps do not request it
        // twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
