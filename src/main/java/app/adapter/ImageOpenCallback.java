/*
 * Carries a tapped cell's path and position through the permission request made in
 * ImageGridAdapter.convert; on grant it hands them to openImage, and a denial does nothing.
 */
package app.adapter;

import app.ui.helper.FileChooserUtils;

class ImageOpenCallback implements FileChooserUtils.PermissionCallback {
    final ImageGridAdapter adapter;
    final String imagePath;
    final int position;

    ImageOpenCallback(ImageGridAdapter adapter, String imagePath, int position) {
        this.adapter = adapter;
        this.imagePath = imagePath;
        this.position = position;
    }

    @Override
    public void onGranted() {
        adapter.openImage(imagePath, position);
    }

    @Override
    public void onDenied() {
    }
}
