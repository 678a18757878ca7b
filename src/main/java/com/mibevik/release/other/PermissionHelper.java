/*
 * Runs runtime permission requests through XXPermissions and routes the outcome to a per-activity
 * callback. A callback stored by listener in the shared static map wins; otherwise the activity
 * itself is used if it implements PermissionCallback.
 */
package com.mibevik.release.other;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 动态权限：页面登记回调后，request 的结果回调给它。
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

    /**
     * Replaces any callback stored earlier for this activity; the weak keys let the entry go once
     * the activity is collected.
     */
    public PermissionHelper listener(PermissionCallback callback) {
        CALLBACKS.put(activity, callback);
        return this;
    }

    /**
     * Calls back onPermissionGranted once all are granted, otherwise onPermissionDenied. Without a
     * registered callback, an activity that is itself a PermissionCallback is called back.
     */
    public void request(String... permissions) {
        // The callback is chosen when request runs, so listener must be called first to take
        // effect.
        PermissionCallback registered = CALLBACKS.get(activity);
        PermissionCallback callback = registered == null && activity instanceof PermissionCallback
                ? (PermissionCallback) activity : registered;
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant (all false) calls nothing here.
                        if (all && callback != null) {
                            callback.onPermissionGranted();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // With no registration and an activity that is not a PermissionCallback,
                        // callback is null and the answer is dropped.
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

        /**
         * Defaults that request never calls, so implementers need not override them.
         */
        default void onStateChanged(int state) {}

        default void onReady() {}
    }
}
