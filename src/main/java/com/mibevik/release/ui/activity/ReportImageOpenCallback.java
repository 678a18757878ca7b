package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

/**
 * Permission callback of a report grid cell: once images may be read, the add cell picks photos and
 * a photo opens in the viewer.
 */
class ReportImageOpenCallback implements FileChooserUtils.PermissionCallback {

    final TaskReportActivity.PhotoGridAdapter owner;
    final String image;
    final int index;

    ReportImageOpenCallback(TaskReportActivity.PhotoGridAdapter owner, String image, int index) {
        this.owner = owner;
        this.image = image;
        this.index = index;
    }

    @Override
    public void onGranted() {
        // The image and index are taken when the prompt starts; on denial nothing opens.
        owner.openImage(image, index);
    }

    @Override
    public void onDenied() {
    }
}
