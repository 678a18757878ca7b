/*
 * Takes one photo with the device's camera app into a fresh file. start passes through a CAMERA
 * permission step, and the granted body names a JPEG in the app's external pictures folder and
 * opens this screen for a result. This screen has no layout of its own: it passes a content URI of
 * the file to the capture intent, relays the camera's result code and closes. The caller's
 * Callback then gets the file or a cancel.
 */
package com.mibevik.release.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.mibevik.base.BaseActivity;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.Permission;
import com.mibevik.release.aop.WovenMethod;

import org.aspectj.lang.JoinPoint;

import java.io.File;

/**
 * desc   : 拍照界面: hands the device's camera a new file in the app's picture folder; the host
 * gets the file through the Callback once the camera has written it.
 */
public final class CameraActivity extends BaseActivity {

    private static final String INTENT_KEY_IN_FILE = "file";

    private static final WovenMethod START = new WovenMethod(CameraActivity.class, "start",
            BaseActivity.class, Callback.class);

    @DebugLog
    @Permission(Manifest.permission.CAMERA)
    public static void start(BaseActivity activity, Callback callback) {
        START.debugLog(new CameraActivityCallInvoker(START.state(activity, callback)));
    }

    static void openCameraBody(BaseActivity activity, Callback callback, JoinPoint joinPoint) {
        // The granted body runs only through the invoker handed to START.permission, which carries
        // the activity, callback and join point.
        START.permission(new CameraActivityGrantedInvoker(new Object[]{activity, callback, joinPoint}));
    }

    static void openCameraGrantedBody(BaseActivity activity, Callback callback, JoinPoint joinPoint) {
        // The name is "IMG_" plus the current time in milliseconds, so each call gets a new file.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(INTENT_KEY_IN_FILE, file);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // RESULT_OK alone is not trusted; isFile confirms the camera actually wrote the file.
            // When no camera app exists, this screen finishes without setResult, so the code is
            // RESULT_CANCELED and onCancel runs.
            if (resultCode == RESULT_OK && file.isFile()) {
                callback.onPhotoTaken(file);
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = (File) getIntent().getSerializableExtra(INTENT_KEY_IN_FILE);
        // The pictures folder may not exist yet. mkdirs returns false when it already does, so the
        // result is ignored.
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // the app declares.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        // This lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, (resultCode, data) -> {
                // Only the result code is passed back; the camera's data intent is dropped.
                setResult(resultCode);
                finish();
            });
        } catch (ActivityNotFoundException e) {
            // There is no app to take the picture, so the screen closes with no result and the
            // caller sees a cancel.
            finish();
        }
    }

    public interface Callback {

        void onPhotoTaken(File file);

        void onCancel();
    }
}
