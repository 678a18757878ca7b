/*
 * Permission callback for CooperationFragment's last tile: on grant it opens TraceActivity_Simple
 * through the fragment, and on denial nothing happens.
 */
package com.mibevik.release.ui.fragment;

import app.ui.helper.FileChooserUtils;
import com.mibevik.release.ui.activity.TraceActivity_Simple;

class TraceActivityNavigator implements FileChooserUtils.PermissionCallback {
    final CooperationFragment fragment;


    TraceActivityNavigator(CooperationFragment fragment){


        this.fragment=fragment;
    }






    @Override
    public void onGranted() {
        fragment.startActivity(TraceActivity_Simple.class);
    }

    @Override
    public void onDenied() {

    }
}
