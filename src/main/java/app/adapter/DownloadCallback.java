/*
 * Reports the end of a file download with a toast: a short notice on success, or an error notice
 * plus a log entry under the tag downloadFile holding the exception text.
 */
package app.adapter;

import android.util.Log;

import app.ui.helper.FileDownloader;
import com.hjq.toast.ToastUtils;

class DownloadCallback implements FileDownloader.DownloadCallback {
    final UploadFileAdapter.TaskFileViewHolder holder;


    DownloadCallback(UploadFileAdapter.TaskFileViewHolder holder) {

        this.holder = holder;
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
