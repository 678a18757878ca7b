// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written for this project: only the members
// the app calls. A line on the map; new points redraw the map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final PolylineOptions options;
    private final View mapView;
    private List<LatLng> points;

    public Polyline(PolylineOptions options, View mapView) {
        this.options = options;
        this.mapView = mapView;
        this.points = new ArrayList<>(options.getPoints());
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        mapView.postInvalidate();
    }
}
