/*
 * Updates an optional NumberProgressBar and notifies an optional DownloadCallback from download
 * events; each use is null-checked, so either may be passed as null. Only the start event is
 * logged. On error the partially written file is deleted before onError runs; on completion
 * onSuccess runs, and the end event is ignored.
 */
package app.ui.helper;

import android.util.Log;
import android.view.View;

import com.hjq.http.listener.OnDownloadListener;

import com.daimajia.numberprogressbar.NumberProgressBar;

import okhttp3.Call;

/**
 * Same as LoggingDownloadListener without logging. The callback and progressBar are optional here.
 */
final class ProgressDownloadListener implements OnDownloadListener {
    final NumberProgressBar progressBar;
    final FileDownloader.DownloadCallback callback;
    ProgressDownloadListener(NumberProgressBar progressBar, FileDownloader.DownloadCallback callback) {
        this.progressBar = progressBar;
        this.callback = callback;
    }

    @Override
    public void onStart(Call call) {
        Log.e("downloadFile","------------start-------------");
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(Call call) {

    }

    @Override
    public void onComplete(com.hjq.http.model.DownloadInfo progress) {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void onProgress(com.hjq.http.model.DownloadInfo progress) {
        if (progressBar != null){
            progressBar.setProgress(progress.getDownloadProgress());
        }
    }

    @Override
    public void onError(com.hjq.http.model.DownloadInfo progress, Exception e) {
        // Deletion happens even when callback is null, so a failed download never leaves its file
        // behind.
        progress.getFile().delete();
        if (callback != null)
            callback.onError(e);
    }
}
