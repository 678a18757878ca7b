package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;
import com.ess.filepicker.FilePicker;

/**
 * 事件上报文件选择器
 */
class MatterReportFilePicker implements FileChooserUtils.PermissionCallback {

    final MatterReportActivity dc;

    MatterReportFilePicker(MatterReportActivity activity) {
        this.dc = activity;
    }

    /**
     * Opens the picker limited to the listed extensions, with dc.fileRequestCode as its request
     * code.
     */
    @Override
    public void onGranted() {
        // 打开文件选择器
        FilePicker.from(dc)
                .chooseForBrowser()
                .setFileTypes("png", "doc", "apk", "mp3","gif","txt", "mp4","zip","pdf", "ppt","xls","pptx", "xlsx","docx")
                .requestCode(dc.fileRequestCode)
                .start();
    }

    @Override
    public void onDenied() {
    }
}
