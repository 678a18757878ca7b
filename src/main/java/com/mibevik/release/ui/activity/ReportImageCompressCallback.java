/*
 * Gathers the paths of compressed report images and starts the upload once every source image has
 * a compressed file.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.ui.helper.ImageCompressor;

import java.io.File;
import java.util.List;

class ReportImageCompressCallback implements ImageCompressor.CompressCallback {

    final ReportActivity activity;
    /**
     * Shared with the caller and filled by onFileReady; the upload fires when its size reaches
     * that of sourcePaths.
     */
    final List compressedPaths;
    final List sourcePaths;

    ReportImageCompressCallback(ReportActivity activity, List compressedPaths, List sourcePaths) {
        this.activity = activity;
        this.compressedPaths = compressedPaths;
        this.sourcePaths = sourcePaths;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFileReady(File file) {
        String absolutePath = file.getAbsolutePath();
        compressedPaths.add(absolutePath);
        // 全部图片压缩完成后再上传
        if (compressedPaths.size() == sourcePaths.size()) {
            // For 3 source images, the third ready file brings the count to 3 and triggers one
            // upload of all three paths.
            activity.uploadImages(compressedPaths);
        }
    }

    @Override
    public void onFailure() {
        // 压缩失败：不计入总数，不会上传
        activity.toast("图片压缩失败，未提交");
    }
}
