package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

/**
 * Runs after the image permission prompt of a photo cell; on grant the add tile opens the picker and
 * a photo opens the viewer.
 */
class ReplacePhotoCallback implements FileChooserUtils.PermissionCallback {
    final MatterReportActivity.PhotoGridAdapter adapter;
    final String path;
    final int position;

    ReplacePhotoCallback(MatterReportActivity.PhotoGridAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onGranted() {
        // The path and position are fixed when the prompt starts, so a grid changed in the
        // meantime still gets the old ones.
        adapter.previewPhoto(path, position);
    }

    @Override
    public void onDenied() {
    }
}
