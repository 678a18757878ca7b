/*
 * Builds the app's external-storage folder paths once, at class load; each ends in a slash so a
 * file name can be appended directly.
 */
package com.mibevik.release.other;

import android.os.Environment;

/**
 * 应用在外部存储上使用的文件夹
 */
public final class AppConstant {

    /** 应用根目录 */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/mibevik/";

    /** 下载的附件保存在这里 */
    public static final String FILE_DIR = APP_DIR + "file/";

    /** 压缩后的图片保存在这里 */
    public static final String imageCacheDir = APP_DIR + "image/";

    /**
     * Constants only; not instantiable.
     */
    private AppConstant() {}
}
