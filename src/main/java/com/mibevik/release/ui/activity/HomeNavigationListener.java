/*
 * Tab listener for the home navigation bar whose handlers take no action and return false for
 * every position, on both tab select and long click.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import com.mibevik.release.widget.MyEasyNavigationBar;

class HomeNavigationListener implements MyEasyNavigationBar.OnTabClickListener {

    final HomeActivity activity;

    HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabSelect(View view, int position) {
        return false;
    }

    @Override
    public boolean onTabLongClick(View view, int position) {
        return false;
    }
}
