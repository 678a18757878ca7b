/*
 * Handles a photo pick for an ImageSelectFragment: a selection shows the fragment's image view and
 * loads the first path into it, and a cancel shows a toast.
 */
package com.mibevik.release.ui.fragment;

import android.view.View;

import com.mibevik.release.ui.activity.PhotoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

class ImagePickCallback implements PhotoActivity.PhotoSelectListener{
    final ImageSelectFragment fragment;

    ImagePickCallback(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * 选择回调
     *
     * @param data 选择的图片地址
     */
    @Override
    public void onSelected(List<String> data) {
        fragment.mImageView.setVisibility(View.VISIBLE);
        // Only the first path is loaded, so the list must hold at least one entry or get(0)
        // throws.
        Glide.with(fragment.getHostActivity()).load(data.get(0)).into(fragment.mImageView);
    }

    @Override
    public void onCancel() {
        fragment.toast("取消了");
    }

}
