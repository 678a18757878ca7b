/*
 * Handles the result of a permission request for the activity. Once permission is granted, it
 * opens a file browser that accepts only the listed extensions.
 */
package com.mibevik.release.ui.activity;

import app.ui.helper.FileChooserUtils;
import com.ess.filepicker.FilePicker;

class ReleaseEventFilePicker implements FileChooserUtils.PermissionCallback {
    final ReleaseEventActivity activity;

    ReleaseEventFilePicker(ReleaseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        // Tagging the request with the activity's fileRequestCode lets the activity match the
        // returned result to this pick.
        FilePicker.from(activity)
                .chooseForBrowser()
                .setFileTypes("png","doc","apk","mp3","gif","txt","mp4","zip","pdf","ppt","xls","pptx","xlsx","docx")
                .requestCode(activity.fileRequestCode)
                .start();
    }
}
