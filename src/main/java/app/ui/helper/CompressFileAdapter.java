/*
 * Passes each compressed file from a Luban listener to an ImageCompressor.FileCallback; start and
 * error events are dropped and never reach the callback.
 */
package app.ui.helper;

import java.io.File;

import top.zibin.luban.OnCompressListener;

final class CompressFileAdapter implements OnCompressListener {
    final ImageCompressor.FileCallback delegate;

    CompressFileAdapter(ImageCompressor.FileCallback callback) {
        delegate = callback;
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
    }
}
