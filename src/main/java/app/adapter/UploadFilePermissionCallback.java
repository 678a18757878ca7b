/*
 * Links the permission request for one attachment to its download: on grant it calls startDownload
 * on the stored row holder with the stored file, and on denial it does nothing.
 */
package app.adapter;

import app.ui.helper.FileChooserUtils;

import com.mibevik.release.http.response.TaskFileBean;

class UploadFilePermissionCallback implements FileChooserUtils.PermissionCallback {
    final UploadFileAdapter.TaskFileViewHolder holder;
    final TaskFileBean fileBean;

    UploadFilePermissionCallback(UploadFileAdapter.TaskFileViewHolder holder, TaskFileBean fileBean) {
        this.holder = holder;
        this.fileBean = fileBean;
    }

    @Override
    public void onGranted() {
        holder.startDownload(fileBean);
    }

    @Override
    public void onDenied() {}
}
