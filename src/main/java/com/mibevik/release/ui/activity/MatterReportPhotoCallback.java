package com.mibevik.release.ui.activity;

import java.util.List;

/**
 * Forwards photos chosen in PhotoActivity to the adapter's upload; cancelling does nothing.
 */
class MatterReportPhotoCallback implements PhotoActivity.PhotoSelectListener {
    final MatterReportActivity.PhotoGridAdapter callback;

    MatterReportPhotoCallback(MatterReportActivity.PhotoGridAdapter adapter) {
        this.callback = adapter;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(List<String> list) {
        callback.uploadPhotos(list);
    }
}
