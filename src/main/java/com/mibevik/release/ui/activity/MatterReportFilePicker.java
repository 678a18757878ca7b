package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;
import c.d.a.c_2;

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
        c_2.a(dc)
                .a()
                .a("png", "doc", "apk", "mp3","gif","txt", "mp4","zip","pdf", "ppt","xls","pptx", "xlsx","docx")
                .a(dc.fileRequestCode)
                .d();
    }

    @Override
    public void onDenied() {
    }
}
