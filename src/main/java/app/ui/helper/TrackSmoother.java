/*
 * Cleans and smooths a list of map points in three passes: removeFarPoints drops jumps,
 * smoothWithIterations pulls each point toward the previous smoothed one with a per-axis
 * Kalman-style update, and keepFarFromSegment drops points that add little to the shape. Filter
 * state lives in instance fields shared by every call. Whole-track smoothing resets that state
 * first, while filterPoint carries it over from earlier calls. Both distance filters measure each
 * point against the segment from the last kept point to the next raw point.
 */
package app.ui.helper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于卡尔曼滤波器的轨迹平滑器
 */
public class TrackSmoother {
    /**
     * 平滑迭代次数，默认为3
     */
    private int iterations = 3;

    /**
     * 小于此距离的点将被删除
     * 单位：米
     */
    private float minDistance = 1f;

    /**
     * 大于此距离的点将被删除
     * 单位：米
     */
    private float maxDistance = 10;

    /**
     * 卡尔曼增益偏差
     * 默认为 0
     */
    private double gainBias = 0;
    /**
     * 估计误差偏差
     * 默认为 0
     */
    private double errorBias = 0;

    /**
     * Returns null for a null or empty list, which the distance filters use to detect that nothing
     * has been kept yet.
     */
    private static LatLng lastPoint(List<LatLng> path) {
        if (path == null || path.size() == 0) {
            return null;
        }
        return path.get(path.size() - 1);
    }

    // ---------------------------------------------------
    //              卡尔曼滤波器需求的变量
    // ---------------------------------------------------
    private double processNoiseLng, processNoiseLat;    // Q，  系统噪声
    /**
     * Variance is the only filter value carried from one update to the next; error and gain are
     * recomputed from it and the noise each time.
     */
    private double varianceLng, varianceLat;            // 方差     P
    private double errorLng, errorLat;      // 估计误差协方差  表示估计值误差
    private double gainLng, gainLat;           // 卡尔曼增益      K
    private double prevLng, currLng, filteredLng;
    private double prevLat, currLat, filteredLat;

    public int getIterations() {
        return iterations;
    }

    public float getMinDistance() {
        return minDistance;
    }

    // 删除间距内的点
    public List<LatLng> removeNearPoints(List<LatLng> track) {
        return keepFarFromSegment(track, minDistance);
    }

    // 删除距离过大的点
    public List<LatLng> removeFarPoints(List<LatLng> track) {
        return keepNearSegment(track, maxDistance);
    }

    /**
     * Called at the start of each whole-track smoothing, and by filterStep while the noise is
     * still zero, so a fresh instance works even if filterPoint runs first.
     */
    private void initNoise() {
        // Q, 系统噪声
        processNoiseLng = 0.001;
        processNoiseLat = 0.001;
        // 方差 P
        varianceLng = 0.0005698402909980532;
        // With zero biases this starting variance maps back to about itself in updateKalman, so
        // the gain stays near 0.755 on every call.
        varianceLat = 0.0005698402909980532;
    }

    /**
     * There is no range check here; filterStep clamps the count to 1..5 when it is used.
     */
    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * 平滑处理过的轨迹
     *
     * @param location
     * @return
     */
    public List<LatLng> smoothPoints(List<LatLng> location) {
        // Jumps are removed before smoothing so they cannot drag the following smoothed points.
        // Near points are removed after smoothing, since each smoothed point lands closer to its
        // predecessor than the raw one did.
        synchronized (this) {
            //删除位置跳变的点
            location = removeFarPoints(location);
            List<LatLng> latLngList = smoothWithIterations(location, iterations);
            return keepFarFromSegment(latLngList, minDistance);
        }
    }

    /**
     * 平滑处理过的轨迹
     *
     * @param location
     * @return
     */
    public List<LatLng> smoothPath(List<LatLng> location) {
        return smoothWithIterations(location, iterations);
    }

    /**
     * 平滑处理后的下一个点
     */
    public LatLng filterPoint(LatLng currLatLngPoint, LatLng nextLatLngPoint) {
        // Runs a single step with the current filter state, which is not reset here; the iteration
        // count is clamped to 1..5.
        return filterStep(currLatLngPoint, nextLatLngPoint, iterations);
    }

    // 平滑运动轨迹
    private List<LatLng> smoothWithIterations(List<LatLng> track, int iterationCount) {
        synchronized (this) {
            List<LatLng> smoothPath = new ArrayList<LatLng>();
            // 判断 track 是否有效 有效性
            if (track == null || track.size() <= 2) {
                // Tracks of two or fewer points give an empty list rather than the input.
                return smoothPath;
            }
            initNoise();
            LatLng prevLatLng = track.get(0);
            smoothPath.add(prevLatLng);

            for (int i = 1; i < track.size(); i++) {
                LatLng currLatLng = track.get(i);
                // Each raw point is filtered against the previous smoothed point, not the previous
                // raw one, so the output trails the input. With a gain near 0.755 and three
                // passes, the point moves 0.755 cubed, about 43%, of the way from the previous
                // smoothed point to the raw point.
                LatLng smoothLatLng = filterStep(prevLatLng, currLatLng, iterationCount);

                if (smoothLatLng != null) {
                    smoothPath.add(smoothLatLng);
                    prevLatLng = smoothLatLng;
                }
            }
            return smoothPath;
        }
    }

    // 删除前后点距离较近的点
    private List<LatLng> keepFarFromSegment(List<LatLng> path, float minDistance) {
        synchronized (this) {
            List<LatLng> cleanedList = null;
            if (path == null) {
                return cleanedList;
            }
            if (path.size() <= 2) {
                return path;
            }
            cleanedList = new ArrayList<>();

            for (int i = 0; i < path.size(); i++) {
                LatLng lastNode = lastPoint(cleanedList);
                LatLng curCoord = path.get(i);
                if (lastNode == null || i == (path.size() - 1)) {
                    cleanedList.add(curCoord);
                    continue;
                }
                LatLng nextCoord = path.get(i + 1);
                // Example: with last kept point A, next raw point C and B lying 0.5 m off segment
                // AC, a minDistance of 1 drops B; a point exactly at minDistance is dropped too.
                // The first and last points are always kept.
                double dist = distanceToSegment(curCoord, lastNode, nextCoord);
                if (dist > minDistance) {
                    cleanedList.add(curCoord);
                }
            }

            return cleanedList;

        }
    }

    /**
     * Runs the update iterationCount times against the same previous point, feeding each result
     * back in as the current point. With a steady gain g, n passes give prev + g^n × (curr −
     * prev).
     */
    private LatLng filterStep(LatLng prevPoint, LatLng currPoint, int iterationCount) {
        if (processNoiseLng == 0.0D || processNoiseLat == 0.0D) {
            initNoise();
        }
        if (prevPoint != null && currPoint != null) {
            // Clamping keeps the count within 1..5, so 0 becomes 1 and 8 becomes 5.
            if (iterationCount < 1) {
                iterationCount = 1;
            } else if (iterationCount > 5) {
                iterationCount = 5;
            }

            LatLng latLng = currPoint;
            for (int i = 0; i < iterationCount; ++i) {
                latLng = updateKalman(prevPoint.longitude, latLng.longitude, prevPoint.latitude, latLng.latitude);
            }
            return latLng;
        } else {
            return null;
        }
    }

    // 卡尔曼滤波  更新位置点
    private LatLng updateKalman(double prevLng, double currLng, double prevLat, double currLat) {
        //--------------------------------
        // 经度 longitude
        //--------------------------------
        this.prevLng = prevLng;
        // Longitude and latitude use the same formulas independently. The new value is prev plus
        // gain times the step, so a gain of 1 would keep the raw value and a gain of 0 would keep
        // the previous one.
        this.currLng = currLng;
        // 估计误差
        errorLng = Math.sqrt(processNoiseLng * processNoiseLng + varianceLng * varianceLng) + errorBias;
        // 卡尔曼增益
        gainLng = Math.sqrt((errorLng * errorLng) / (errorLng * errorLng + processNoiseLng * processNoiseLng)) + gainBias;
        // 更新值
        filteredLng = prevLng + gainLng * (currLng - prevLng);
        // 方差
        varianceLng = Math.sqrt((1 - gainLng) * errorLng * errorLng);
        //--------------------------------
        // 纬度 latitude
        //--------------------------------
        this.prevLat = prevLat;
        this.currLat = currLat;
        // 估计误差
        errorLat = Math.sqrt(processNoiseLat * processNoiseLat + varianceLat * varianceLat) + errorBias;
        // 卡尔曼增益
        gainLat = Math.sqrt((errorLat * errorLat) / (errorLat * errorLat + processNoiseLat * processNoiseLat)) + gainBias;
        // 更新值
        filteredLat = prevLat + gainLat * (currLat - prevLat);
        // 方差
        varianceLat = Math.sqrt((1 - gainLat) * errorLat * errorLat);
        //--------------------------------
        // 合并 longitude and latitude
        //--------------------------------
        return new LatLng(filteredLat, filteredLng);
    }

    // 计算 curCoord 点到 last 和 next 组成的线段的距离
    private static double distanceToSegment(LatLng curCoord, LatLng last, LatLng next) {
        double longitude = curCoord.longitude;
        double latitude = curCoord.latitude;
        double lastLongitude = last.longitude;
        double lastLatitude = last.latitude;
        double nextLongitude = next.longitude;
        double nextLatitude = next.latitude;
        // The projection works in raw degree coordinates as if they were flat; only the final
        // distance is in metres.
        double closestLongitude = 0, closestLatitude = 0;
        // In short, we are "projecting" the (longitude,latitude) point on the (x,y) line.
        double u = ((longitude - lastLongitude) * (nextLongitude - lastLongitude) + (latitude - lastLatitude) * (nextLatitude - lastLatitude)) / ((nextLongitude - lastLongitude) * (nextLongitude - lastLongitude) + (nextLatitude - lastLatitude) * (nextLatitude - lastLatitude));
        // u is 0 at last and 1 at next, and outside 0..1 the nearest point is an endpoint. The
        // equality test is needed because a zero-length segment gives u = 0/0 = NaN, which fails
        // both comparisons and would otherwise reach the interpolation.
        if (u < 0 || (lastLongitude == nextLongitude && lastLatitude == nextLatitude)) {
            closestLongitude = lastLongitude;
            closestLatitude = lastLatitude;// regardless of next.
        } else if (u > 1) {
            closestLongitude = next.longitude;
            closestLatitude = next.latitude;// regardless of last.
        } else {
            // Example: last (0,0), next (2,0) and current (1,1) as (lng,lat) give u = 2/4 = 0.5
            // and the closest point (1,0).
            closestLongitude = lastLongitude + u * (nextLongitude - lastLongitude);
            closestLatitude = lastLatitude + u * (nextLatitude - lastLatitude);
        }
        LatLng closestCoord = new LatLng(closestLatitude, closestLongitude);
        return AMapUtils.calculateLineDistance(curCoord, closestCoord);
    }

    // 删除前后点距离过大的点
    private List<LatLng> keepNearSegment(List<LatLng> path, float maxDistance) {
        synchronized (this) {
            List<LatLng> cleanedList = null;
            if (path == null) {
                return cleanedList;
            }
            if (path.size() <= 2) {
                return path;
            }
            cleanedList = new ArrayList<>();

            for (int i = 0; i < path.size(); i++) {
                LatLng lastNode = lastPoint(cleanedList);
                LatLng curCoord = path.get(i);
                if (lastNode == null || i == (path.size() - 1)) {
                    cleanedList.add(curCoord);
                    continue;
                }
                LatLng nextCoord = path.get(i + 1);
                double dist = distanceToSegment(curCoord, lastNode, nextCoord);
                // The test is strict, so with the default 10 a point 10 m or more from the segment
                // is dropped. As in keepFarFromSegment, the first and last points are always kept.
                if (dist < maxDistance) {
                    cleanedList.add(curCoord);
                }
            }

            return cleanedList;

        }
    }

}
