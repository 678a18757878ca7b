/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.model;

import java.io.File;

/** The file being downloaded and how far the download has got, in percent. */
public final class DownloadInfo {
    private final File mFile;
    private final int mProgress;

    public DownloadInfo(File file, int progress) {
        mFile = file;
        mProgress = progress;
    }

    public File getFile() {
        return mFile;
    }

    public int getDownloadProgress() {
        return mProgress;
    }
}
