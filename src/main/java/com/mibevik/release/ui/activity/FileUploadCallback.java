package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.ui.helper.ImageCompressor;

import java.io.File;
import java.util.List;

/**
 * Collects compressed image paths and submits once every file has produced one.
 */
class FileUploadCallback implements ImageCompressor.CompressCallback {

    final WarnResultActivity activity;

    final List paths;

    final List files;

    final String remark;

    FileUploadCallback(WarnResultActivity activity, List paths, List files, String remark) {
        this.activity = activity;
        this.paths = paths;
        this.files = files;
        this.remark = remark;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFileReady(File file) {
        //压缩完成之后调用
        activity.hideDialog();
        String absolutePath = file.getAbsolutePath();
        paths.add(absolutePath);
        // Submission fires only when the path count reaches the file count; after a failure it
        // never fires, and onFailure tells the user.
        if (paths.size() == files.size()) {
            activity.submitReport(paths, remark);
        }
    }

    @Override
    public void onFailure() {
        activity.hideDialog();
        activity.toast("图片压缩失败，未提交");
    }
}
