/*
 * Shows the activity_copy layout and nothing more; both init hooks are empty.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;

public final class CopyActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }
}
