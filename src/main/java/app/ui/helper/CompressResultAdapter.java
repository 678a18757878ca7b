/*
 * Forwards Luban compression events to an ImageCompressor.CompressCallback: each finished file
 * goes to onFileReady, and an error calls onFailure and then logs the throwable's text.
 */
package app.ui.helper;

import android.util.Log;

import java.io.File;

import top.zibin.luban.OnCompressListener;

final class CompressResultAdapter implements OnCompressListener {

    final ImageCompressor.CompressCallback delegate;

    CompressResultAdapter(ImageCompressor.CompressCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        delegate.onFileReady(file);
    }

    @Override
    public void onError(Throwable e) {
        // The delegate is told first, so the log line runs only after its onFailure returns.
        delegate.onFailure();
        Log.e("dataErrer", e.toString());
    }
}
