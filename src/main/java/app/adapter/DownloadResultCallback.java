/*
 * Reports how a task file download ended: a "download complete" toast on success, or on failure an
 * error toast plus an error log entry, tagged downloadFile, holding the exception's text.
 */
package app.adapter;

import android.util.Log;

import app.ui.helper.FileDownloader;
import com.hjq.toast.ToastUtils;

class DownloadResultCallback implements FileDownloader.DownloadCallback {
        final TaskFileAdapter.TaskFileHolder adapterHolder;

        DownloadResultCallback(TaskFileAdapter.TaskFileHolder adapterHolder) {
            this.adapterHolder = adapterHolder;
        }

        @Override
        public void onSuccess() {
            ToastUtils.show("下载完成");
        }

        @Override
        public void onError(Exception e) {
            ToastUtils.show("下载出错 ");
            Log.e("downloadFile", " error = " + e.toString());
        }
    }
