/*
 * Forwards each location result from the client that LocationHelper builds to the helper's
 * callback, as success when the error code is zero and as failure otherwise. It then stops that
 * client without destroying it, so a later startLocation can reuse it.
 */
package app.ui.helper;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class AmapLocationHandler implements AMapLocationListener {

    final LocationHelper owner;

    AmapLocationHandler(LocationHelper locationHelper) {
        this.owner=locationHelper;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() != 0) {
            //定位失败
            if (owner.callback != null) {
                owner.callback.onLocationFailed(aMapLocation);
                // The error is logged only when a callback is set.
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            owner.locationClient.stopLocation();
        } else {
            if (owner.callback != null) {
                owner.callback.onLocationSuccess(aMapLocation);
            }
            owner.locationClient.stopLocation();
        }

    }
}
