// Stand-in for the AMap location SDK (com.amap.api.location), written for this project: the location
// device. The position is the system property device.location = "lat,lng,city"; without it each fix
// is an error (code 13, no position source). Fixes reach the listener on the main thread, once or
// every interval ms until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
            if (started && !option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("device.location");
        String[] parts = System.getProperty("device.location", "").split(",", 3);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.locationType = 1;
            if (option.needAddress && parts.length > 2) {
                location.city = parts[2].trim();
            }
        } catch (RuntimeException e) {
            location.errorCode = 13;
            location.errorInfo = "no position: device.location is not set to lat,lng,city";
        }
        return location;
    }
}
