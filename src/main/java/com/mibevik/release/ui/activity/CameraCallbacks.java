/*
 * Static registration point for CameraActivity callbacks; PhotoCameraCallback passes itself here
 * when a capture is cancelled.
 */
package com.mibevik.release.ui.activity;

public final class CameraCallbacks {
   // 默认空实现
   public static void register(CameraActivity.Callback callback) {
   }
}
