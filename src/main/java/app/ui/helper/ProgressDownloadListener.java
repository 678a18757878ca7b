package app.ui.helper;

import android.util.Log;
import android.view.View;

import c.e.b.d.b_2;

import com.daimajia.numberprogressbar.NumberProgressBar;

import okhttp3.Call;

/**
 * Same as LoggingDownloadListener without logging. The callback is optional here, but progressBar
 * must still be non-null when the download starts.
 */
final class ProgressDownloadListener implements b_2 {
    final NumberProgressBar progressBar;
    final FileDownloader.DownloadCallback callback;
    ProgressDownloadListener(NumberProgressBar progressBar, FileDownloader.DownloadCallback callback) {
        this.progressBar = progressBar;
        this.callback = callback;
    }

    @Override
    public void a(Call call) {
        Log.e("downloadFile","------------start-------------");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(Call call) {

    }

    @Override
    public void b(com.hjq.http.model.b_2 progress) {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void a(com.hjq.http.model.b_2 progress) {
        if (progressBar != null){
            progressBar.setProgress(progress.b());
        }
    }

    @Override
    public void a(com.hjq.http.model.b_2 progress, Exception e) {
        // The partial file is deleted even when no callback is registered.
        progress.c().delete();
        if (callback != null)
            callback.onError(e);
    }
}
