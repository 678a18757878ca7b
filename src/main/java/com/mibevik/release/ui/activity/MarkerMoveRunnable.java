/*
 * Animates a map marker from a start to an end position over 1500 ms: each run computes the eased
 * progress since startTime, places the marker at the weighted blend of the two positions and
 * reposts itself on the handler about every 16 ms until progress reaches 1.
 */
package com.mibevik.release.ui.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

class MarkerMoveRunnable implements Runnable {
    final MapActivity activity;
    final long startTime;
    final Interpolator interpolator;
    final LatLng startPosition;
    final LatLng endPosition;
    final Marker marker;
    final Handler handler;

    MarkerMoveRunnable(MapActivity activity, long startTime, Interpolator interpolator, LatLng startPosition, LatLng endPosition, Marker marker, Handler handler) {
        this.activity = activity;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        // Elapsed time is divided by the 1500 ms duration before easing; with a linear
        // interpolator, 750 ms gives t = 0.5, putting the marker halfway between the positions.
        float t = this.interpolator.getInterpolation(((float) elapsed) / 1500.0f);
        // The start position is weighted by 1 - t and the end by t, so at t = 0 the marker sits at
        // startPosition and at t = 1 at endPosition.
        double startWeight = 1.0f - t;
        double endWeight = t;
        double longitude = (endWeight * this.endPosition.longitude) + (startWeight * this.startPosition.longitude);
        double startLatitudePart = this.startPosition.latitude * startWeight;
        double endLatitudePart = endWeight * this.endPosition.latitude;
        this.marker.setPosition(new LatLng((startLatitudePart + endLatitudePart), longitude));
        // 动画未结束时约每帧刷新一次
        if (t < 1.0d) {
            this.handler.postDelayed(this, 16);
        }
    }
}
