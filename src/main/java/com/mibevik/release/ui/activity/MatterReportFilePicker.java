/*
 * Permission callback for the event report: once access is granted it opens a browsing file picker
 * for the activity.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;
import com.ess.filepicker.FilePicker;

/**
 * 事件上报文件选择器
 */
class MatterReportFilePicker implements FileChooserUtils.PermissionCallback {

    final MatterReportActivity activity;

    MatterReportFilePicker(MatterReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the picker limited to the listed extensions, with activity.fileRequestCode as its request
     * code.
     */
    @Override
    public void onGranted() {
        // 打开文件选择器
        FilePicker.from(activity)
                .chooseForBrowser()
                .setFileTypes("png", "doc", "apk", "mp3","gif","txt", "mp4","zip","pdf", "ppt","xls","pptx", "xlsx","docx")
                .requestCode(activity.fileRequestCode)
                .start();
    }

    /**
     * A denial is ignored, so the picker never opens and the activity receives no result.
     */
    @Override
    public void onDenied() {
    }
}
