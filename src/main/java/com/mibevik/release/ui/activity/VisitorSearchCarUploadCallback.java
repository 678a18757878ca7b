package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.ui.helper.ImageCompressor;

import java.io.File;
import java.util.List;

class VisitorSearchCarUploadCallback implements ImageCompressor.CompressCallback {
    final List sourceFiles;
    final VisitorSearchCarActivity activity;
    final String bizType;
    final List uploadedPaths;

    VisitorSearchCarUploadCallback(VisitorSearchCarActivity activity, List uploadedPaths, List sourceFiles, String bizType) {
        this.activity = activity;
        this.uploadedPaths = uploadedPaths;
        this.sourceFiles = sourceFiles;
        this.bizType = bizType;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onFileReady(File file) {
        activity.hideDialog();
        String remoteUrl = file.getAbsolutePath();

        // The local path of the compressed file is collected here; it is not a server address.
        uploadedPaths.add(remoteUrl);

        // 全部图片处理完成后再提交
        if (uploadedPaths.size() == sourceFiles.size()) {
            activity.submitReport(uploadedPaths, bizType);
        }
    }

    @Override
    public void onFailure() {
        // A failed compression is not counted toward the total, so nothing is submitted; the user
        // is told.
        activity.hideDialog();
        activity.toast("图片压缩失败，未提交");
    }

}
