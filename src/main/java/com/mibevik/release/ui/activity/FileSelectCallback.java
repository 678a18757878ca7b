/*
 * Receives the result of an image compression and passes the compressed file's absolute path to a
 * MatterReportActivity photo grid adapter, which uploads it.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.ui.helper.ImageCompressor;

import java.io.File;

class FileSelectCallback implements ImageCompressor.CompressCallback {

    /**
     * Adapter that receives every compressed file; it is set once, at construction.
     */
    final MatterReportActivity.PhotoGridAdapter adapter;

    FileSelectCallback(MatterReportActivity.PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onFileReady(File file) {
        String imagePath = file.getAbsolutePath();
        adapter.uploadPhoto(imagePath);
    }

    @Override
    public void onFailure() {

    }
}
