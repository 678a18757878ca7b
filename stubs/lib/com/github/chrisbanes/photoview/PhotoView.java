// Replacement for PhotoView (com.github.chrisbanes.photoview), written for this project: an
// ImageView that fits the whole photo in its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this stub has no pinch, pan or double-tap zoom.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
