/*
 * Runs the server-side delete of one report photo once the permission request is granted, passing
 * the stored file id and grid index. A denial leaves the photo in place.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;

class ReportDeleteConfirm implements FileChooserUtils.PermissionCallback {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;
    /** id */
    final String key;
    /** 索引 */
    final int index;

    ReportDeleteConfirm(TaskReportActivity.PhotoGridAdapter owner, String key, int index) {
        this.owner = owner;
        this.key = key;
        this.index = index;
    }

    @Override
    public void onGranted() {
        owner.deleteImageOnServer(key, index);
    }

    @Override
    public void onDenied() {

    }
}
