/*
 * Serializable description of one map marker: an index, a coordinate pair kept as doubles, and a
 * label string. Unset numbers read back as 0 and 0.0, so a marker whose coordinates were never set
 * reports latitude 0.0, longitude 0.0. getMarkerName returns "" for null; the other getters return
 * fields as stored.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

public class MarkersInfo implements Serializable {

    /**
     * Stored as given with no range check, so negative or duplicate indexes are accepted.
     */
    private int markerIndex;

    /**
     * 坐标
     */
    private double markerLatitude;

    /**
     * Pairs with markerLatitude; neither setter checks range.
     */
    private double markerLongitude;

    public int getMarkerIndex() {
        return markerIndex;
    }

    public double getMarkerLatitude() {
        return markerLatitude;
    }

    public double getMarkerLongitude() {
        return markerLongitude;
    }

    /**
     * 水滴内文字
     */
    private String markerName;

    public String getMarkerName() {
        if (markerName==null){
            return "";
        }else {
            return markerName;
        }
    }

    public void setMarkerIndex(int markerIndex) {
        this.markerIndex = markerIndex;
    }

    public void setMarkerLatitude(double markerLatitude) {
        this.markerLatitude = markerLatitude;
    }

    public void setMarkerLongitude(double markerLongitude) {
        this.markerLongitude = markerLongitude;
    }

    public void setMarkerName(String markerName) {
        this.markerName = markerName;
    }
}
