/*
 * Shows a map that draws the user's moving track and places numbered guard markers ranked by
 * driving distance to the user's first position fix. initView gets the map, sets the location-dot
 * style, and adds an empty polyline. initData fills five fixed guard points, starts continuous
 * location updates and loads the area config. Each successful fix re-smooths the whole raw track
 * and appends the newest smoothed point to the polyline. The first fix also centres the camera and
 * starts a distance query, whose result adds one marker per guard. Tapping a marker tests the
 * guard's position against the type-3 areas in areaList and opens a dialog.
 */
package com.mibevik.release.ui.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import app.http.request.HostConfigRequest;
import app.ui.helper.UserPrefs;
import app.ui.helper.MapUtil;
import app.ui.helper.TrackSmoother;
import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceSearch;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.AreaBean;
import com.mibevik.release.http.response.SystemConfigBean;
import com.mibevik.release.ui.dialog.InfoWindowMarkerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapActivity extends MyActivity {
    /**
     * Raw fixes in arrival order; this class only appends to it, so each fix re-smooths the whole
     * history and the cost grows with the screen's lifetime.
     */
    List<LatLng> trackPoints = new ArrayList<>();
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Created lazily in startLocation, where the null check keeps a second call from starting
     * another client; released in onDestroy.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    // 创建一个PolylineOptions类，设置想要的颜色，有多个点就调用polyline.add(point)方法
    private PolylineOptions polyline;
    /** The track on the map, drawn from polyline's points. */
    Polyline track;
    /**
     * Replaced on every fix by a new list built from the smoother's output; only its last element
     * is read.
     */
    private List<LatLng> smoothedTrack = new ArrayList<>(0);
    /**
     * 创建 map 对象
     */
    private AMap aMap;

    /**
     * Built in setupPolyline; the location listener calls it without a null check, so it must
     * exist before the first fix arrives.
     */
    private TrackSmoother routeHelper; //用于平滑轨迹

    /**
     * Origins of the distance query; list order matters because each result's origin id, minus
     * one, indexes back into this list.
     */
    private List<LatLonPoint> guardPoints = new ArrayList<>(0);

    /**
     * Set once, on the first fix, and not updated afterwards.
     */
    private LatLng currentLatLng;

    private DistanceSearch distanceSearch;

    /**
     * Read at marker-tap time; only entries with area type 3 are tested, each as a four-corner
     * polygon.
     */
    List<AreaBean> areaList = new ArrayList<>();

    /**
     * Makes the camera move and distance query happen on the first successful fix only.
     */
    private boolean firstFix = true;

    /**
     * Destination of the distance query; both stay 0 until the first fix sets them, which happens
     * before calculateDistances reads them.
     */
    private double currentLatitude= 0;
    private double currentLongitude = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    /**
     * 加载区域配置
     */
    private void loadAreaConfig() {
        SystemConfigBean systemConfigBean = JSON.parseObject(UserPrefs.getString("systemConfigArea"), SystemConfigBean.class);
        // The area list is requested only when an area config is stored and its type is 2. Its URL
        // is saved to "areaUrl" first so the request can pick it up.
        if (systemConfigBean != null && systemConfigBean.getConfigType() == 2) {
            UserPrefs.putString("areaUrl", systemConfigBean.getConfigValue());
            EasyHttp.get(this).api(new HostConfigRequest())//
                    .request(new AreaListCallback(this, this));
        }
    }

    private void setupMyLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.TRANSPARENT);//自定义精度范围的圆形边框颜色  都为0则透明
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//自定义精度范围的圆形填充颜色  透明
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Only logs; the camera and track are driven by locationListener, not by this callback.
        aMap.setOnMyLocationChangeListener(location -> {
            Log.e("map", "latitude = " + location.getLatitude()
                    + "  longitude = " + location.getLongitude());
        });
        aMap.getUiSettings().setScaleControlsEnabled(true);//设置地图是否显示比例尺
        aMap.getUiSettings().setLogoBottomMargin(-30);//高德 logo 底部边距
    }

    private void setupPolyline() {
        polyline = new PolylineOptions();//路线配置
        polyline.color(getResources().getColor(R.color.colorAccent));
        polyline.width(20);
        polyline.useGradient(true);
        // The track starts with no points; locationListener fills it fix by fix.
        track = aMap.addPolyline(polyline);
        routeHelper = new TrackSmoother();
        routeHelper.setIterations(4);//平滑强度
    }

    @Override
    protected void initView() {
        // Reuses the map if it was already obtained, so initView can run again without replacing
        // it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        setupMyLocation();
        setupPolyline();
    }

    @Override
    protected void initData() {
        // Five fixed guard coordinates; a guard's marker number is its index here plus one.
        guardPoints.add(new LatLonPoint(24.491298, 118.177823));
        guardPoints.add(new LatLonPoint(24.488018, 118.185762));
        guardPoints.add(new LatLonPoint(24.484288, 118.179475));
        guardPoints.add(new LatLonPoint(24.481593, 118.186148));
        guardPoints.add(new LatLonPoint(24.480748, 118.177360));
        // Must exist before the first fix, because the listener then calls calculateDistances,
        // which uses it.
        distanceSearch = new DistanceSearch(this);
        startLocation();
        loadAreaConfig();
    }

    /**
     * 定位监听
     */
    private AMapLocationListener locationListener = location -> {
        if (location == null) {
            return;
        }
        // Only error code 0 is treated as a usable fix; any other code is logged and the fix is
        // dropped.
        if(location.getErrorCode() == 0){
            LatLng pnt = new LatLng(location.getLatitude(), location.getLongitude());
            trackPoints.add(pnt);
            smoothedTrack.clear();
            // The smoother gets the full raw list each time; e.g. on the third fix it smooths
            // three points and the last smoothed point is appended, so earlier polyline points are
            // never revised.
            smoothedTrack = new ArrayList<>(routeHelper.smoothPoints(trackPoints));
            // Guards against an empty smoothing result so get(size - 1) cannot run on an empty
            // list.
            if(!smoothedTrack.isEmpty()) {
                polyline.add(smoothedTrack.get(smoothedTrack.size() - 1));   //取平滑后轨迹的最后一点
                track.setPoints(polyline.getPoints());
            }
            //计算起点的坐标
            if (firstFix) {
                // The coordinates are stored before calculateDistances is called because that
                // method reads currentLatitude and currentLongitude as the query destination.
                currentLatLng = pnt;
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                firstFix = false;
                moveToLocation(pnt);
                calculateDistances(DistanceSearch.TYPE_DRIVING_DISTANCE);
            }
        }else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.e("AmapErr","定位失败," + location.getErrorCode()+ ": " + location.getErrorInfo());
        }
    };

    private void startLocation() {
        // Later calls do nothing once the client exists, so options and listener are set exactly
        // once.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否GPS优先
            locationOption.setGpsFirst(false);
            //设置HTTP请求超时时间
            locationOption.setHttpTimeOut(30000);
            //设置定位间隔,单位毫秒,默认为2000ms
            locationOption.setInterval(2000);
            // 设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(false);
            // 设置是否只定位一次,默认为false
            locationOption.setOnceLocation(false);

            // 设置是否获取最近的一次精度最高的定位结果
            locationOption.setOnceLocationLatest(false);

            // 设置定位请求协议
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            //设置是否使用传感器
            locationOption.setSensorEnable(false);
            //设置是否开启WiFi扫描
            locationOption.setWifiScan(true);

            // 设置是否开启缓存,在开启了定位的前提下，设置是否使用缓存定位，默认为true
            locationOption.setLocationCacheEnable(true);

            // The option object is fully configured before it is handed to the client and before
            // location starts.
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            locationClient.setLocationOption(locationOption);
            /**
             * 设置定位监听
             */
            locationClient.setLocationListener(locationListener);
            /**
             * 启动定位
             */
            locationClient.startLocation();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs each activity lifecycle call forwarded to create, pause, resume, save
        // and free its rendering state; the same pattern repeats in the overrides below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The location client goes with the screen, so it stops locating and lets the screen go.
        if (locationClient != null) {
            // Destroys the client before the activity and map view are torn down, so no late fix
            // reaches a destroyed map.
            locationClient.onDestroy();
        }
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Title to guard position, e.g. "保安1号" to the first guard's coordinates; the marker click
     * handler looks positions up here by title, and a repeated title overwrites the earlier entry.
     */
    private HashMap<String, LatLng> guardMarkerPositions = new HashMap<>();

    /**
     * Queries travel distance from every guard point to the current position as one asynchronous
     * request; distanceType chooses the kind, driving when called from locationListener.
     */
    public void calculateDistances(int distanceType) {
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();

        distanceQuery.setOrigins(guardPoints);
        distanceQuery.setDestination(new LatLonPoint(currentLatitude, currentLongitude));
        Log.e("distance", "currLatitude = " + currentLatitude
                + "  currLongitude = " + currentLongitude);
        distanceQuery.setType(distanceType);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener((distanceResult, rCode) -> {
            // Results with any other code are ignored without a log.
            if (rCode == 1000) {
                try {
                    Log.e("distance", "onDistanceSearched " + distanceResult);
                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                    DistanceSearch.DistanceQuery dQuery = distanceResult.getDistanceQuery();
                    List<LatLonPoint> origins = dQuery.getOrigins();
                    LatLonPoint destination = dQuery.getDestination();
                    if (distanceItems == null) {
                        return;
                    }
                    StringBuffer sb = new StringBuffer();
                    int itemSize = distanceItems.size();
                    for (int i = 0; i < itemSize; i++) {
                        DistanceItem distanceItem = distanceItems.get(i);
                        sb = new StringBuffer();
                        // Origin ids are 1-based, so id 3 maps to guardPoints index 2.
                        LatLonPoint latlonPoint = origins.get(distanceItem
                                .getOriginId() - 1);
                        sb.append("\n\torid: ").append(distanceItem.getOriginId()).append(" ")
                                .append(latlonPoint).append("\n");
                        sb.append("\tdeid: ").append(distanceItem.getDestId()).append(" ")
                                .append(destination).append("\n");
                        sb.append("\tdis: ").append(distanceItem.getDistance()).append(" , ")
                                .append("\tdur: ").append(distanceItem.getDuration());
                        if (distanceItem.getErrorInfo() != null) {
                            sb.append(" , ").append("err: ")
                                    .append(distanceItem.getErrorCode()).append(" ")
                                    .append(distanceItem.getErrorInfo());
                        }
                        sb.append("\n");
                        Log.e("distance", "onDistanceSearched "+ i + " : " + sb.toString());
                        sb.append(" 保安"+i+"号距离 "+distanceItem.getDistance()+" 米 需要行驶"+distanceItem.getDuration()+" 秒");
                        sb.append("\n");
                        Log.e("distance", " 保安"+i+"号距离 "+distanceItem.getDistance()+" 米 需要行驶"+distanceItem.getDuration()+" 秒");
                        // The loop index i becomes marker number i + 1 inside addGuardMarker, so
                        // result 0 gives "保安1号".
                        addGuardMarker(i, MapUtil.toLatLng(latlonPoint), distanceItem.getDistance(),
                                distanceItem.getDuration());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 移动地图到当前定位的位置
     */
    private void moveToLocation(LatLng pnt) {
        // Zoom 17 and a 50-metre circle around the first fix; since this runs only on the first
        // fix, the circle marks the start point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pnt, 17));
        aMap.addCircle(new CircleOptions().center(pnt)
                .radius(50).strokeColor(Color.argb(40, 1, 1, 100))
                .fillColor(Color.argb(50, 1, 1, 100)).strokeWidth(2));
    }

    /**
     * 添加保安信息
     * 使用 view 作为标记图标显示在地图上 可点击
     */
    private void addGuardMarker(int position, LatLng latLng, float distance, float duration) {
        // 1-based number shared by the title and the icon text, so the same guard reads "保安1号" in
        // both.
        int mNum = position + 1;
        String title = "保安" + mNum + "号";
        // Recorded before the marker is added so the click handler can find this position by the
        // marker's title.
        guardMarkerPositions.put(title, latLng);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(createInfoWindowView(mNum)))
                .title(title).snippet("距离当前位置" + distance + "米驾车需要" + duration + "秒")
                .position(latLng).draggable(true);
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
        //添加点击事件
        aMap.setOnMarkerClickListener(marker -> {
            marker.hideInfoWindow();
            if (!TextUtils.isEmpty(marker.getTitle())) {
                boolean ok = false;
                // Each type-3 area is built as a polygon from its four corners in order; if the
                // guard's stored position lies inside, ok is set and the dialog names that area.
                for (int i = 0; i < areaList.size(); i++) {
                    AreaBean areaBean = areaList.get(i);
                    if (areaBean.getAreaType() == 3) {   // 3:任务区域
                        List<LatLng> latLngs = new ArrayList<>();
                        LatLng leftBottom = new LatLng(areaBean.getLatitude1(), areaBean.getLongitude1());
                        LatLng rightBottom = new LatLng(areaBean.getLatitude2(), areaBean.getLongitude2());
                        LatLng rightTop = new LatLng(areaBean.getLatitude3(), areaBean.getLongitude3());
                        LatLng leftTop = new LatLng(areaBean.getLatitude4(), areaBean.getLongitude4());
                        latLngs.add(leftBottom);
                        latLngs.add(rightBottom);
                        latLngs.add(rightTop);
                        latLngs.add(leftTop);
                        // A title with no stored position, such as a marker not added here, gets
                        // the out-of-area dialog without an area.
                        if (guardMarkerPositions.get(marker.getTitle()) != null) {
                            if (MapUtil.isInPolygon(aMap, latLngs, guardMarkerPositions.get(marker.getTitle()))) {
                                ok = true;
                                String msg = String.format("%s位于%s", marker.getTitle(), areaBean.getAreaName());
                                showInfoDialog(marker.getTitle(), marker.getSnippet(), msg, areaBean);
                            }
                        } else {
                            String msg = String.format(getString(R.string.out_task_area), marker.getTitle());
                            showInfoDialog(marker.getTitle(), marker.getSnippet(), msg, null);
                        }
                    }
                }
                // Reached when no type-3 area contains the guard, including when areaList is still
                // empty.
                if (!ok) {
                    String msg = String.format("%s没有位于任务区域内", marker.getTitle());
                    showInfoDialog(marker.getTitle(), marker.getSnippet(), msg, null);
                }
            }
            // Returning true consumes the tap, so the map's default marker handling does not also
            // run.
            return true;
        });


    }

    /**
     * 展示marker点 dialog
     */
    private void showInfoDialog(String title, String snippit, String msg, AreaBean areaBean) {
        // The dialog takes the area bean, which is null whenever the guard was not found inside a
        // task area.
        new XPopup.Builder(this)
                .asCustom(
                        new InfoWindowMarkerDialog(this, title, snippit, msg, areaBean)
                ).show();
    }

    /**
     * marker dialog 显示
     */
    private View createInfoWindowView(int position) {
        // Inflated with no parent because the view only serves as a bitmap icon through fromView
        // and is never attached to a window.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.map_infowindow, null, false);
        TextView tvWindowText =
                infoWindow.findViewById(R.id.tv_window_text);
        tvWindowText.setText(String.format("保安%d号", position));
        return infoWindow;
    }

    /**
     * 设置Marker弹跳
     */
    public void bounceMarker(final Marker marker, final LatLng latLng) {
        // Starts the marker 100 screen pixels above latLng (converted back to map coordinates) and
        // moves it to latLng over 1500 ms along a bounce curve, one step every 16 ms on this
        // thread's handler.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(latLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;
        final BounceInterpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Fraction of the animation elapsed, e.g. 750 ms gives t = 0.5; it can slightly
                // exceed 1 on the last frame.
                float t = (float) elapsed / duration;
                float v = interpolator.getInterpolation(t);
                // Linear blend between the two positions: v = 0 places the marker at startLatLng
                // and v = 1 places it at latLng.
                double lng = v * latLng.longitude + (1 - v) * startLatLng.longitude;
                double lat = v * latLng.latitude + (1 - v) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposting stops once t reaches 1, so the last frame leaves the marker at or near
                // latLng.
                if (t < 1.0f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
