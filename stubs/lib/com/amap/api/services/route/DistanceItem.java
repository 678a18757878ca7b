// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: the distance
// from one origin (ids from 1) to the destination (id 1).
package com.amap.api.services.route;

public class DistanceItem {

    private final int originId;
    private final float distance;
    private final float duration;

    DistanceItem(int originId, float distance, float duration) {
        this.originId = originId;
        this.distance = distance;
        this.duration = duration;
    }

    public int getOriginId() {
        return originId;
    }

    public int getDestId() {
        return 1;
    }

    /** In metres. */
    public float getDistance() {
        return distance;
    }

    /** In seconds. */
    public float getDuration() {
        return duration;
    }

    /** The stand-in's items carry no error. */
    public String getErrorInfo() {
        return null;
    }

    public int getErrorCode() {
        return 0;
    }
}
