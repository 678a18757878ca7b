package com.mibevik.release.ui.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the chosen photos to the report grid and keeps the "add_image" placeholder last.
 */
class ReportPhotoSelectListener implements PhotoActivity.PhotoSelectListener {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;

    ReportPhotoSelectListener(TaskReportActivity.PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(List<String> data) {
        owner.previewImageList(data);
        // The remaining quota is floored at zero so it never goes negative.
        owner.maxCount -= data.size();
        if (owner.maxCount < 0) {
            owner.maxCount = 0;
        }
        owner.imagePaths.addAll(data);
        // Removing and then re-adding the placeholder moves it to the end.
        owner.imagePaths.remove("add_image");
        owner.imagePaths.add("add_image");
        // The list is cut to the first maxCount - 1 entries; with maxCount 4 it keeps 3 paths.
        if (owner.imagePaths.size() >= (owner.maxCount - 1)) {
            List<String> newData = new ArrayList<>();
            for (int i = 0; i < (owner.maxCount - 1); i++) {
                newData.add(owner.imagePaths.get(i));
            }
            owner.imagePaths.clear();
            owner.imagePaths.addAll(newData);
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {

    }
}
