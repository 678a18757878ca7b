package com.mibevik.release.other;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 动态权限：页面先登记回调，之后 request 的结果回调给它。
 */
public final class PermissionHelper {

    /** 每个页面登记的回调 */
    private static final Map<Activity, PermissionCallback> CALLBACKS = new WeakHashMap<>();

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper listener(PermissionCallback callback) {
        CALLBACKS.put(activity, callback);
        return this;
    }

    /**
     * Calls back onPermissionGranted once all are granted, otherwise onPermissionDenied; nothing is
     * called back when the activity has no callback.
     */
    public void request(String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        PermissionCallback callback = CALLBACKS.get(activity);
                        if (all && callback != null) {
                            callback.onPermissionGranted();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        PermissionCallback callback = CALLBACKS.get(activity);
                        if (callback != null) {
                            callback.onPermissionDenied();
                        }
                    }
                });
    }

    public interface PermissionCallback {

        /** 权限全部授予 */
        void onPermissionGranted();

        /** 有权限被拒绝 */
        void onPermissionDenied();

        void onStateChanged(int state);

        void onReady();
    }
}
