/*
 * Converts search-service coordinates to map coordinates and tests whether a point lies inside a
 * polygon.
 */
package app.ui.helper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * 地图坐标工具
 */
public final class MapUtil {

    private MapUtil() {}

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 点是否在多边形内（射线法）。The polygon's corners are given in order around it; a point on an
     * edge may fall either way.
     */
    public static boolean isInPolygon(AMap map, List<LatLng> polygon, LatLng point) {
        boolean inside = false;
        // j trails i by one corner and starts at the last one, so the closing edge from the last
        // corner back to the first is tested too.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng corner = polygon.get(i);
            LatLng prevCorner = polygon.get(j);
            // The edge must straddle the point's latitude and cross that latitude east of the
            // point. Each such edge flips inside, so an odd count means inside.
            if ((corner.latitude > point.latitude) != (prevCorner.latitude > point.latitude)
                    && point.longitude < (prevCorner.longitude - corner.longitude) * (point.latitude - corner.latitude)
                    / (prevCorner.latitude - corner.latitude) + corner.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
