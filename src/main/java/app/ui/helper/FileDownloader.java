package app.ui.helper;

import android.content.Context;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hjq.http.EasyHttp;
import com.mibevik.release.other.AppConstant;

import java.io.File;

/**
 * 附件下载到 AppConstant.FILE_DIR，进度显示在进度条上。
 * The caller creates the folder first.
 */
public final class FileDownloader {

    private FileDownloader() {}

    /**
     * Saves url as fileName unless a file of that name is already there.
     *
     * @param callback may be null
     * @return true when the file is already there and nothing is downloaded
     */
    public static boolean download(Context context, String url, String fileName, NumberProgressBar progressBar, DownloadCallback callback) {
        // Reuse depends on the name alone, so a different url with an existing name returns the
        // old file.
        File file = new File(AppConstant.FILE_DIR, fileName);
        if (file.exists()) {
            return true;
        }
        // Returns before the transfer ends, and the outcome arrives through callback.
        EasyHttp.download(context)
                .url(url)
                .file(file)
                .listener(callback != null ? new LoggingDownloadListener(progressBar, callback)
                        : new ProgressDownloadListener(progressBar, null))
                .start();
        return false;
    }

    public interface DownloadCallback {

        /** 下载完成 */
        void onSuccess();

        /** 下载失败，未下完的文件已删除 */
        void onError(Exception e);
    }
}
