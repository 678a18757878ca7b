/*
 * Connects camera results to PhotoActivity: a taken photo file goes to handlePhoto, and a cancel
 * passes this callback to CameraCallbacks.register.
 */
package com.mibevik.release.ui.activity;

import java.io.File;

public final class PhotoCameraCallback implements CameraActivity.Callback {
   private final PhotoActivity photoActivity;

   public PhotoCameraCallback(PhotoActivity photoActivity) {
      this.photoActivity = photoActivity;
   }

   @Override
   public final void onPhotoTaken(File photo) {
      this.photoActivity.handlePhoto(photo);
   }

   @Override
   public void onCancel() {
      CameraCallbacks.register(this);
   }
}
