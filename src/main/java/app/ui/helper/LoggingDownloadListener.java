package app.ui.helper;

import android.util.Log;
import android.view.View;

import c.e.b.d.b_2;

import com.daimajia.numberprogressbar.NumberProgressBar;

import okhttp3.Call;

/**
 * Download listener that logs every stage. Unlike ProgressDownloadListener, it assumes callback
 * and progressBar are non-null on start, complete and error.
 */
final class LoggingDownloadListener implements b_2 {
    final NumberProgressBar progressBar;
    final FileDownloader.DownloadCallback callback;
    LoggingDownloadListener(NumberProgressBar progressBar, FileDownloader.DownloadCallback callback) {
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
        Log.e("downloadFile","------------complete-------------");
        callback.onSuccess();
    }

    @Override
    public void a(com.hjq.http.model.b_2 progress) {
        if (progressBar != null){
            progressBar.setProgress(progress.b());
        }
        Log.e("downloadFile","------------progress-------------"+progress.b());
    }

    @Override
    public void a(com.hjq.http.model.b_2 progress, Exception e) {
        // The partly written file is deleted before the error is reported, so callers never see a
        // truncated file.
        progress.c().delete();
        Log.e("downloadFile","------------error-------------");
        callback.onError(e);
    }
}
