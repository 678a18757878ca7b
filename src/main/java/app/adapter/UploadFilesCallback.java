/*
 * Handles the upload reply for one compressed image. It appends the returned TaskFileBean entries
 * to the grid's uploadedFiles and, for adapterType 2, also to taskFiles, which
 * ImageGridAdapter.removeImage trims by index.
 */
package app.adapter;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

class UploadFilesCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {

    /**
     * Reaches the grid through the ImageFileCallback that sent this upload.
     */
    final ImageFileCallback owner;

    UploadFilesCallback(ImageFileCallback owner, OnHttpListener context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        // A null result or a result without a data list adds nothing.
        if (result != null && result.getData() != null){
            owner.owner.uploadedFiles.addAll(result.getData());
            // A type 2 grid must be built with a non-null taskFiles list, because addAll is called
            // on it here.
            if (owner.owner.adapterType == 2){
                owner.owner.taskFiles.addAll(result.getData());
            }
        }
    }
}
