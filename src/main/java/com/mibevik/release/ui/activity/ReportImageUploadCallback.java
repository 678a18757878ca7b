/*
 * Takes each compressed report photo and uploads it as type 1 under the activity's current task
 * id. TaskFileListCallback then appends the file records returned by the server to the adapter's
 * selectedImages.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.http.request.UploadTaskUserFileRequest;
import app.ui.helper.ImageCompressor;

import com.hjq.http.EasyHttp;

import com.mibevik.release.common.MyActivity;

import java.io.File;

class ReportImageUploadCallback implements ImageCompressor.CompressCallback {

    /** 宿主 */
    final TaskReportActivity.PhotoGridAdapter owner;

    ReportImageUploadCallback(TaskReportActivity.PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFileReady(File imageFile) {
        String imagePath = imageFile.getAbsolutePath();
        // The adapter's context is cast to MyActivity to serve as the request lifecycle, so the
        // grid must live inside a MyActivity.
        EasyHttp.post(owner.context)
                .api(new UploadTaskUserFileRequest().setType(1).setFile(new File(imagePath))
                .setPid(owner.activity.taskId)).request(new TaskFileListCallback(this,
                (MyActivity) owner.context));
    }

    /**
     * A failed compression is dropped: nothing is uploaded and the grid is not told.
     */
    @Override
    public void onFailure() {

    }
}
