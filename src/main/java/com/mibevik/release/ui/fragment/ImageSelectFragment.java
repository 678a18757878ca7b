/*
 * A fragment whose button opens PhotoActivity and passes it an ImagePickCallback bound to this
 * fragment. The pick result comes back through that callback, not through this class.
 */
package com.mibevik.release.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.activity.PhotoActivity;

/**
 *    desc   : 选择图片: the photo picked through PhotoActivity is shown below the button.
 */
public final class ImageSelectFragment extends BaseFragment<MyActivity> {

    @BindView(R.id.iv_image_select)
    ImageView mImageView;

    public static ImageSelectFragment newInstance() {
        return new ImageSelectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_select;
    }

    @Override
    protected void initView() {
        // Registers the button with the base fragment so its clicks arrive in onClick.
        setOnClickListener(R.id.btn_image_select);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_image_select) {
            // The callback gets this fragment so the picked photo can reach it after PhotoActivity
            // returns.
            PhotoActivity.start(getHostActivity(), 1, new ImagePickCallback(this));
        }
    }
}
