package com.mibevik.release.ui.activity;

import java.util.List;

/**
 * Adds the chosen photos to the report grid and keeps the "add_image" placeholder last, while more may be picked.
 */
class ReportPhotoSelectListener implements PhotoActivity.PhotoSelectListener {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;

    ReportPhotoSelectListener(TaskReportActivity.PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(List<String> data) {
        owner.compressAndUploadImages(data);
        // The remaining quota is floored at zero so it never goes negative.
        owner.maxCount -= data.size();
        if (owner.maxCount < 0) {
            owner.maxCount = 0;
        }
        owner.imagePaths.addAll(data);
        // Removing and then re-adding the placeholder moves it to the end, while more may be picked.
        owner.imagePaths.remove("add_image");
        if (owner.maxCount > 0) {
            owner.imagePaths.add("add_image");
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {

    }
}
