/*
 * Wraps XXPermissions requests for three permission sets: storage plus location, storage alone,
 * and camera plus storage. Each request's outcome reaches the caller's PermissionCallback through
 * a wrapper object built from the callback and the context.
 */
package app.ui.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.XXPermissions;

/**
 * 先申请权限，授予后回调调用方去选择、打开或下载文件。
 */
public final class FileChooserUtils {

    private FileChooserUtils() {}

    /**
     * 存储和定位权限
     */
    public static void requestPermission(Context context, PermissionCallback callback) {
        // Builds the request on the given context and starts it at once. The result arrives later,
        // through the wrapper, not as a return value.
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new SimplePermissionCallback(callback, context));
    }

    /**
     * 存储权限，用于选择和下载文件
     */
    public static void requestFileAccess(Activity activity, PermissionCallback callback) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PartialStoragePermissionCallback(callback, activity));
    }

    /**
     * 拍照和相册权限
     */
    public static void requestImageAccess(Context context, PermissionCallback callback) {
        XXPermissions.with(context)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PartialPermissionCallback(callback, context));
    }

    /**
     * The caller's result hook, reached only through the wrapper that each request method creates.
     */
    public interface PermissionCallback {

        /** 权限已授予 */
        void onGranted();

        /** 权限被拒绝 */
        void onDenied();
    }
}
