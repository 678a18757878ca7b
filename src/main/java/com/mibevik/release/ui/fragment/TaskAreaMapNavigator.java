/*
 * Permission callback for MineFragment's area-task shortcut: once FileChooserUtils reports the
 * permission granted, it opens TaskAreaMapActivity; on denial it does nothing.
 */
package com.mibevik.release.ui.fragment;

import app.ui.helper.FileChooserUtils;
import com.mibevik.release.ui.activity.TaskAreaMapActivity;

class TaskAreaMapNavigator implements FileChooserUtils.PermissionCallback {
    final MineFragment fragment;

    TaskAreaMapNavigator(MineFragment fragment){


        this.fragment=fragment;
    }






    @Override
    public void onGranted() {
        fragment.startActivity(TaskAreaMapActivity.class);
    }

    @Override
    public void onDenied() {

    }
}
