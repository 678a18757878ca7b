// Stand-in for the AMap location SDK (com.amap.api.location), written for this project: a position
// fix, or an error (errorCode other than 0) when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo;
    int locationType;
    String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1: satellite fix. */
    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }
}
