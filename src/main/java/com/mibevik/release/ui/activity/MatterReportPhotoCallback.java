/*
 * Connects PhotoActivity's selection callback to MatterReportActivity's photo grid. A chosen list
 * of photo paths goes straight to the adapter's uploadPhotos, and a cancel does nothing.
 */
package com.mibevik.release.ui.activity;

import java.util.List;

class MatterReportPhotoCallback implements PhotoActivity.PhotoSelectListener {
    final MatterReportActivity.PhotoGridAdapter adapter;

    MatterReportPhotoCallback(MatterReportActivity.PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(List<String> list) {
        adapter.uploadPhotos(list);
    }
}
