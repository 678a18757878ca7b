/*
 * Receives a list from a selection screen and shows it in ReleaseEventActivity's contacts list.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.mibevik.base.BaseActivity;

import java.util.ArrayList;

class ReleaseEventResultListener implements BaseActivity.ActivityResultListener {

    final  ReleaseEventActivity activity;
    ReleaseEventResultListener(ReleaseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, @Nullable Intent data) {
        if (data != null) {
            // The "selectList" extra replaces subDepartments and is handed to the adapter as the
            // same list object. A null intent leaves both unchanged.
            activity.subDepartments = (ArrayList)data.getSerializableExtra("selectList");
            activity.contactsAdapter.setData(activity.subDepartments);
        }
    }
}
