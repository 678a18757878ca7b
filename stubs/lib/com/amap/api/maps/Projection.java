// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written for this project: converts between
// positions and points on the map view, by the Web Mercator projection of 256-pixel tiles around the
// camera's target at its zoom.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        double scale = 256 * Math.pow(2, map.zoom);
        double[] point = world(position);
        double[] center = world(map.target);
        return new Point((int) Math.round((point[0] - center[0]) * scale + map.mapView.getWidth() / 2.0),
                (int) Math.round((point[1] - center[1]) * scale + map.mapView.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = 256 * Math.pow(2, map.zoom);
        double[] center = world(map.target);
        double x = center[0] + (point.x - map.mapView.getWidth() / 2.0) / scale;
        double y = center[1] + (point.y - map.mapView.getHeight() / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /** Metres per pixel at the camera's target. */
    double metersPerPixel() {
        return 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(map.target.latitude)) / (256 * Math.pow(2, map.zoom));
    }

    /** The position as a fraction of the world map, 0..1 from west and from north. */
    private static double[] world(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        return new double[]{(position.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }
}
