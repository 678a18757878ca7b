/*
 * Collects compressed image paths, one callback per file, into the shared compressedPaths list
 * owned by the caller. Once the count equals the number of source files, it submits the report
 * with those paths and the remark.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.ui.helper.ImageCompressor;

import java.io.File;
import java.util.List;

class VisitorSearchCarUploadCallback implements ImageCompressor.CompressCallback {
    final List sourceFiles;
    final VisitorSearchCarActivity activity;
    final String remark;
    final List compressedPaths;

    VisitorSearchCarUploadCallback(VisitorSearchCarActivity activity, List compressedPaths, List sourceFiles, String remark) {
        this.activity = activity;
        this.compressedPaths = compressedPaths;
        this.sourceFiles = sourceFiles;
        this.remark = remark;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onFileReady(File file) {
        // The dialog is hidden on every compressed file, not only the last.
        activity.hideDialog();
        String compressedPath = file.getAbsolutePath();

        compressedPaths.add(compressedPath);

        // 全部图片处理完成后再提交
        if (compressedPaths.size() == sourceFiles.size()) {
            // Submission fires on exact equality: with 3 source files, the first two callbacks
            // only append and the third submits. compressedPaths must start empty for the count to
            // line up.
            activity.submitReport(compressedPaths, remark);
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
