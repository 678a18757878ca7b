/*
 * Drives a NumberProgressBar from download events and logs each stage at error level under the tag
 * downloadFile. Start shows the bar, and progress sets it to the reported percentage. Completion
 * calls DownloadCallback.onSuccess. An error deletes the partially written file before passing the
 * exception to onError.
 */
package app.ui.helper;

import android.util.Log;
import android.view.View;

import com.hjq.http.listener.OnDownloadListener;

import com.daimajia.numberprogressbar.NumberProgressBar;

import okhttp3.Call;

final class LoggingDownloadListener implements OnDownloadListener {
    final NumberProgressBar progressBar;
    final FileDownloader.DownloadCallback callback;
    LoggingDownloadListener(NumberProgressBar progressBar, FileDownloader.DownloadCallback callback) {
        this.progressBar = progressBar;
        this.callback = callback;
    }

    @Override
    public void onStart(Call call) {
        Log.e("downloadFile","------------start-------------");
        // The bar is dereferenced here without a check, so this listener expects a non-null
        // progressBar.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnd(Call call) {

    }

    @Override
    public void onComplete(com.hjq.http.model.DownloadInfo progress) {
        Log.e("downloadFile","------------complete-------------");
        // onEnd does nothing, so this and onError are the only terminal events the callback sees.
        callback.onSuccess();
    }

    @Override
    public void onProgress(com.hjq.http.model.DownloadInfo progress) {
        if (progressBar != null){
            progressBar.setProgress(progress.getDownloadProgress());
        }
        Log.e("downloadFile","------------progress-------------"+progress.getDownloadProgress());
    }

    @Override
    public void onError(com.hjq.http.model.DownloadInfo progress, Exception e) {
        // The file is deleted before the callback runs, so onError handlers never see the partial
        // download.
        progress.getFile().delete();
        Log.e("downloadFile","------------error-------------");
        callback.onError(e);
    }
}
