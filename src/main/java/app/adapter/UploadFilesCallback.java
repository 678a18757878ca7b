package app.adapter;

import c.e.b.d.HttpCallback;
import c.e.b.d.RequestContext;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.TaskFileBean;

import java.util.List;

/**
 * Records files the server returned after upload; for adapterType 2 they also go into taskFiles.
 */
class UploadFilesCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {

    final ImageFileCallback owner;

    UploadFilesCallback(ImageFileCallback owner, RequestContext context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResult<List<TaskFileBean>> result) {
        // A null result is ignored; a null data list would make addAll throw.
        if (result != null){
            owner.owner.uploadedFiles.addAll(result.getData());
            if (owner.owner.adapterType == 2){
                owner.owner.taskFiles.addAll(result.getData());
            }
        }
    }
}
