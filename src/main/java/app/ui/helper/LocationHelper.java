/*
 * Wraps a lazily created location client set up for a single high-accuracy fix with address
 * lookup, no cache and mock locations disabled. startLocation builds the client on first use and
 * registers a handler that reports through the callback set here and stops the client after each
 * result. stopLocation destroys the client, and the next startLocation builds a new one. The
 * callback is read when a result arrives, so it can be set or changed before or after starting.
 */
package app.ui.helper;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationHelper {


    private Context context;
    AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    /**
     * Read by the handler at delivery time; while it is null, results are not passed on.
     */
    LocationCallback callback;

    public LocationHelper(Context context) {
        this.context = context;
    }

    private void initClient() {
        if (locationClient == null) {
            //初始化client
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(getClientOption());
            // 设置定位监听
            locationClient.setLocationListener(new AmapLocationHandler(this));
        }
    }

    private AMapLocationClientOption getClientOption() {


        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            /**
             * 设置定位模式：高精度模式
             */
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            /**
             * 设置只定位一次
             */
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
            /**
             * 关闭缓存机制
             */
            clientOption.setLocationCacheEnable(false);
            /**
             * 返回地址信息，不允许模拟位置
             */
            clientOption.setNeedAddress(true);
            clientOption.setMockEnable(false);
        }

        return clientOption;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        initClient();
        // Stopping first means a repeated call restarts any request still in progress.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * 结束定位
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation aMapLocation);

        void onLocationFailed(AMapLocation aMapLocation);
    }
}
