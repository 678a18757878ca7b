/*
 * Fragment hosted by CopyActivity that only inflates fragment_copy; its initData and initView do
 * nothing, so the layout is shown as it is.
 */
package com.mibevik.release.ui.fragment;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.ui.activity.CopyActivity;

public final class CopyFragment extends BaseFragment<CopyActivity> {

    public static CopyFragment newInstance() {
        return new CopyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
