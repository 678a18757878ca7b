/*
 * Links a task file row's permission request to its download: it keeps the requesting holder and
 * the file, and when FileChooserUtils reports permission granted it has that holder start
 * downloading that file.
 */
package app.adapter;

import app.ui.helper.FileChooserUtils;

import com.mibevik.release.http.response.TaskFileBean;

class DownloadPermissionCallback implements FileChooserUtils.PermissionCallback {

        final TaskFileAdapter.TaskFileHolder adapterHolder;
        final TaskFileBean fileBean;

        DownloadPermissionCallback(TaskFileAdapter.TaskFileHolder adapterHolder, TaskFileBean fileBean) {
            this.adapterHolder = adapterHolder;
            this.fileBean = fileBean;
        }

        @Override
        public void onGranted() {
            adapterHolder.startDownload(fileBean);
        }

        @Override
        public void onDenied() {
        }
    }
