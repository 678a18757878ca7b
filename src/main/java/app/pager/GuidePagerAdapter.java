/*
 * Pages through a fixed set of three guide drawables, one image view per page. Each view is built
 * when the pager requests it and removed when the page is destroyed. The view itself serves as the
 * page key, which is why isViewFromObject compares by identity.
 */
package app.pager;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.mibevik.release.R;

/**
 *    引导页适配器
 */
public final class GuidePagerAdapter extends PagerAdapter {

    /**
     * Array order is page order, and getCount returns the array length, so adding a drawable here
     * adds a page.
     */
    private static final int[] guideImages = new int[] {
            R.drawable.bg_guide_1,
            R.drawable.bg_guide_2,
            R.drawable.bg_guide_3
    };

    public GuidePagerAdapter() {
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());

        // 巧用 TypedValue 工具类进行像素单位转换
        int offset = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, container.getContext().getResources().getDisplayMetrics());

        // Adds 50 dp of empty space below the image, converted to pixels for the current screen;
        // e.g. density 2.0 gives 100 px.
        imageView.setPaddingRelative(0, 0, 0, offset);
        imageView.setImageResource(guideImages[position]);
        container.addView(imageView);
        return imageView;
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
