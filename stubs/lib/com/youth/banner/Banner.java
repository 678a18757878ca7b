// Replacement for youth Banner 1.4 (com.youth.banner), written for this project: only the members
// the app calls. start() shows one page per image in a ViewPager, each drawn by the ImageLoader, with
// dots under them (style 1) placed by the indicator gravity (5 left, 6 centre, 7 right), and turns the
// pages every delayTime ms when auto-play is on.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<ImageView> pages = new ArrayList<>();
    private int bannerStyle = 1;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private Class<? extends ViewPager.PageTransformer> transformer;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int indicatorGravity = 6;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Past the last page this goes straight back to page 0, scrolling over every page
            // between. Banner 1.4 loops on forward instead, through extra pages at both ends.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner start() {
        removeCallbacks(turn);
        pages.clear();
        dots.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object image : images) {
            ImageView page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), image, page);
            pages.add(page);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            dotView.setAlpha(pages.size() == 1 ? 1f : 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dotView, params);
        }
        // Any style other than 1 hides the dots here. Banner 1.4 shows number or title indicators
        // for its other styles.
        dots.setVisibility(bannerStyle == 1 ? VISIBLE : GONE);
        LayoutParams dotsParams = (LayoutParams) dots.getLayoutParams();
        dotsParams.gravity = Gravity.BOTTOM
                | (indicatorGravity == 5 ? Gravity.LEFT : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        dots.setLayoutParams(dotsParams);
        try {
            pager.setPageTransformer(true, transformer == null ? null : transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (autoPlay && pages.size() > 1) {
            postDelayed(turn, delayTime);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
