/*
 * Compresses a list of images with the Luban library into a shared cache directory and reports
 * results through one of two callback interfaces. Both entry points share the same filter and keep
 * alpha off. They differ in size threshold, output name and callback adapter. Output names are an
 * MD5 of the source path written in base 32, so a given source path always maps to the same cached
 * name.
 */
package app.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.mibevik.release.other.AppConstant;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

public class ImageCompressor {

    /**
     * Public and mutable; getCacheDir reads it on every call, so a change affects later
     * compressions.
     */
    public static String cacheDir = AppConstant.imageCacheDir;

    public static <T> void compressWithCallback(List<T> list, Context context, CompressCallback callback) {
        // Files up to 500 KB are left uncompressed. Output names come from md5JpgRenameListener and
        // end in .jpg.
        Luban.with(context).load(list)
                .ignoreBy(500).setTargetDir(getCacheDir()).setFocusAlpha(false).filter(myCompressionPredicate).setRenameListener(md5JpgRenameListener).setCompressListener(new CompressResultAdapter(callback)).launch();
    }

    public static <T> void compressFiles(List<T> list, Context context, FileCallback callback) {
        // Threshold is 200 KB here, and output names come from md5RenameListener, which has no
        // extension.
        Luban.with(context).load(list)
        .ignoreBy(200).setTargetDir(getCacheDir()).setFocusAlpha(false).filter(myCompressionPredicate).setRenameListener(md5RenameListener).setCompressListener(new CompressFileAdapter(callback)).launch();
    }

    /**
     * Paths for which this returns false are not compressed. Empty paths return false, and so does
     * "photo.GIF", because the check lowercases the path first.
     */
    private final static CompressionPredicate myCompressionPredicate = path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");

    private final static OnRenameListener md5JpgRenameListener = path -> {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(path.getBytes());
            // Signum 1 keeps the digest positive, so the text has no minus sign. Leading zero
            // digits are dropped, so the name length can vary.
            return new BigInteger(1, md.digest()).toString(32) + ".jpg";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // An empty name comes back only if the MD5 algorithm is unavailable.
        return "";
    };

    private final static OnRenameListener md5RenameListener = path -> {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(path.getBytes());
            return new BigInteger(1, md.digest()).toString(32);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    };

    /**
     * mkdirs creates any missing parents; the same path is returned whether or not anything was
     * created, so a failed create is not detected here.
     */
    private static String getCacheDir() {
        File parent = new File(cacheDir);
        if (parent.mkdirs()) {
            return cacheDir;
        }else {
            return cacheDir;
        }
    }

    public interface CompressCallback {
        /**
         * 图片压缩完成
         */
        void onFileReady(File file);

        /**
         * 图片压缩失败
         */
        void onFailure();
    }

    /**
     * Has no failure method, which is why CompressFileAdapter drops errors.
     */
    public interface FileCallback {
        /**
         * 图片压缩完成
         */
        void onFileReady(File file);
    }
}
