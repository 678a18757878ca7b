/*
 * Banner image loader that hands each item straight to Glide.
 */
package com.mibevik.release.http.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Draws each banner image (a URL) with Glide.
 */
public class GlideImageLoaderForBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path object goes to Glide unchanged, so any model Glide accepts works here.
        Glide.with(context).load(path).into(imageView);
    }
}
