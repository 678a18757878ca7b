// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written for this project: only the members
// the app calls. A marker on the map; moving it redraws the map.
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {

    private final MarkerOptions options;
    private final View mapView;

    public Marker(MarkerOptions options, View mapView) {
        this.options = options;
        this.mapView = mapView;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        mapView.postInvalidate();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /** The stand-in's map shows no info windows. */
    public void hideInfoWindow() {
    }
}
