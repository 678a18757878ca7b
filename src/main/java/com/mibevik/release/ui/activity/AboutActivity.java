/*
 * Static screen that shows the activity_about layout. initView and initData do nothing.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;

public final  class AboutActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
