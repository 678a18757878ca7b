// Replacement for FilePicker (com.ess.filepicker), written for this project: only the members the app
// calls. Opens FilePickerActivity for a result carrying the extras "file" (File) and "fileName".
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

public final class FilePicker {

    private final Activity activity;

    private FilePicker(Activity activity) {
        this.activity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    public SelectCreator chooseForBrowser() {
        return new SelectCreator();
    }

    public final class SelectCreator {

        private String[] fileTypes = new String[0];
        private int requestCode;

        /** Extensions, without the dot, of the files that may be picked; none means any file. */
        public SelectCreator setFileTypes(String... fileTypes) {
            this.fileTypes = fileTypes;
            return this;
        }

        public SelectCreator requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void start() {
            activity.startActivityForResult(new Intent(activity, FilePickerActivity.class)
                    .putExtra(FilePickerActivity.EXTRA_FILE_TYPES, fileTypes), requestCode);
        }
    }
}
