/*
 * Static helpers that start a Glide load bound to the given context and place the result in an
 * ImageView. They differ only in their placeholder image, their error image and whether the result
 * is cropped to a circle.
 */
package com.mibevik.release.http.glide;

import android.content.Context;
import android.widget.ImageView;

import com.mibevik.release.R;
import com.bumptech.glide.Glide;

/**
 *    desc   : gilde 封装
 */
public class GlideUtils {


    //本地图片
    public static void loadResource(Context context, int resId, ImageView imageView){
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**  加载头像  */
    public static void loadAvatar(Context context, String url, ImageView iv) {
        // The same default_head drawable is shown as the placeholder while loading and as the
        // fallback on error, and the result is cropped to a circle.
        Glide.with(context)
                .load(url)
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .circleCrop()
                .into(iv);
    }

    /**  加载普通图片  */
    public static void loadImage(Context context, String url, ImageView iv) {
         Glide.with(context)
                .load(url)
                .into(iv);
    }

    /**  加载普通图片，使用指定的默认图片  */
    public static void loadImageWithDefault(Context context, String url, ImageView iv, int id) {
        // id must be a drawable resource; it is shown both while the image loads and when the load
        // fails.
        Glide.with(context)
                .load(url)
                .error(id)
                .placeholder(id)
                .into(iv);
    }

    /**  加载图片 */
    public static void loadStaticImage(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .circleCrop()
                .into(iv);
    }
}
