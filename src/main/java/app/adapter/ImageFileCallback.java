/*
 * Uploads each image that ImageCompressor hands back to the task file endpoint through EasyHttp.
 * The request is tagged with the owning grid's adapterType and taskId. The reply goes to
 * UploadFilesCallback, which records the returned file entries back on the same ImageGridAdapter.
 */
package app.adapter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.http.request.UploadTaskUserFileRequest;
import app.ui.helper.ImageCompressor;

import com.hjq.http.EasyHttp;

import com.mibevik.release.common.MyActivity;

import java.io.File;

class ImageFileCallback implements ImageCompressor.CompressCallback {

    final ImageGridAdapter owner;

    ImageFileCallback(ImageGridAdapter owner) {
        this.owner = owner;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFileReady(File file) {
        String imagePath = file.getAbsolutePath();
        // The grid's context serves as the EasyHttp lifecycle owner and is also cast to MyActivity
        // for the reply listener, so a grid that uploads must be built with a MyActivity context.
        EasyHttp.post(owner.context)
                .api(new UploadTaskUserFileRequest()
                        .setType(owner.adapterType)
                        .setFile(new File(imagePath))
                        .setPid(owner.taskId))
                .request(new UploadFilesCallback(this, (MyActivity) owner.context));
    }

    /**
     * A failed compression uploads nothing and leaves the grid unchanged.
     */
    @Override
    public void onFailure() {
    }
}
