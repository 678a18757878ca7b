/*
 * Hosts the main tab screen: four fragments behind a bottom navigation bar whose center button
 * opens event release. While logged in it loads company and unread-count data over HTTP, and each
 * resume either starts a high-accuracy location client or asks for location permission. The first
 * located city triggers an asynchronous live-weather search whose result goes to WorkFragment and
 * out as a "location" broadcast. EventBus events received while the activity is started refresh
 * the work tab and the unread count.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.manager.ActivityStack;
import app.core.common.helper.ExitHelper;

import app.http.request.CountUnReadNoticeRequest;
import app.http.request.ListDepartmentWithUserRequest;
import app.http.request.UserClientConfigRequest;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.other.PermissionHelper;
import com.mibevik.release.other.model.FlagBean;
import com.mibevik.release.other.model.PushRefreshEvent;
import com.mibevik.release.ui.fragment.CooperationFragment;
import com.mibevik.release.ui.fragment.MessageFragment;
import com.mibevik.release.ui.fragment.MineFragment;
import com.mibevik.release.ui.fragment.NoticeFragment;
import com.mibevik.release.ui.fragment.WorkFragment;
import com.mibevik.release.widget.Anim;
import com.mibevik.release.widget.MyEasyNavigationBar;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeActivity extends MyActivity implements PermissionHelper.PermissionCallback, AMapLocationListener, WeatherSearch.OnWeatherSearchListener {

    @BindView(R.id.navigationBar)
    MyEasyNavigationBar navigationBar;
    /**
     * Order must match tabTitles and both icon arrays, since the bar pairs them by index; initData
     * fills it before initNavigationBar runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"工作", "宣传", "消息", "我的"};
    private int[] tabIconsDefault = {
            R.mipmap.icons_work_default,
            R.mipmap.icons_notice_default,
            R.mipmap.icon_tab_news_default,
            R.mipmap.icon_mine_default};
    private int[] tabIconsSelected = {
            R.mipmap.icons_work_selected,
            R.mipmap.icons_notice_selected,
            R.mipmap.icon_tab_news_selected,
            R.mipmap.icon_mine_selected};
    /**
     * Created in initData and used only by the FlagBean event handler.
     */
    private CooperationFragment homeFragment;
    private WorkFragment workFragment;

    /**
     * Requests the company's departments with users for the stored company_id; the result goes to
     * HomeDepartmentCallback.
     */
    private void loadCompanyInfo() {
        EasyHttp.get(HomeActivity.this)
                .api(new ListDepartmentWithUserRequest().setCompanyId(UserPrefs.getString("company_id")))
                .request(new HomeDepartmentCallback(this, this));
    }

    /**
     * Requests the client configuration for the stored company_id, handled by
     * HomeSystemConfigCallback.
     */
    private void loadCompanyDetail() {
        String companyId = UserPrefs.getString("company_id");
        EasyHttp.get(HomeActivity.this)
                .api(new UserClientConfigRequest().setCompanyId(companyId))
                .request(new HomeSystemConfigCallback(this, this));
    }

    /**
     * Requests the unread notice count, handled by HomeUnreadCountCallback; runs on every
     * logged-in resume and on each PushRefreshEvent.
     */
    private void loadUserInfo() {
        EasyHttp.get(HomeActivity.this)
                .api(new CountUnReadNoticeRequest())
                .request(new HomeUnreadCountCallback(this, this));
    }

    /**
     * 底部导航栏
     */
    private void initNavigationBar() {
        // Tab index 1 is both the center position and the default selection; once the layout is
        // ready, msgPointCount is shown as a badge on tab index 2, the third title.
        navigationBar
                .setTabTexts(tabTitles)
                .setTabIcons(tabIconsDefault)
                .setSelectedTabIcons(tabIconsSelected)
                .setFragments(fragments)
                .setCenterIcon(R.drawable.icon_add)
                .setCenterText("发布新事单")
                .setCenterPosition(1)
                .setIconStyle(0)
                .setCenterLayoutVisible(true)
                .setAnimation(Anim.ZoomIn)
                .setFragmentManager(getSupportFragmentManager())
                .setTextColorNormal(getResources().getColor(R.color.color_979797))
                .setTextColorSelected(getResources().getColor(R.color.color_2D6FFF))
                .setOnNavigationListener(new HomeNavigationListener(this))
                .setOnCenterClickListener(view -> {
                    //发布新任务
                    startActivity(ReleaseEventActivity.class);
                    return false;
                })
                .setOnLayoutReady(() -> navigationBar.setMsgPointCount(2, msgPointCount))
                .setAnimationEnabled(true)
                .setDefaultSelectIndex(1)
                .build();
    }

    /**
     * EventBus delivers this on the main thread, and only between onStart and onStop while the
     * activity is registered; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FlagBean event) {
        if (event != null) {
            homeFragment.updateTitle(event.getEnabled());
        }
    }

    /**
     * A push refresh reloads the work tab's tasks and events and re-requests the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushRefreshList(PushRefreshEvent event) {
        if (event != null) {
            workFragment.loadTasks();
            workFragment.loadEvents();
            loadUserInfo();
        }
    }

    /**
     * Last non-empty city from location; empty until the first fix, in which case searchWeather
     * queries a fixed default city.
     */
    private String city;

    /**
     * Builds a live-weather query and starts it asynchronously; a new WeatherSearch replaces the
     * previous one on every call, and results arrive in onWeatherLiveSearched.
     */
    private void searchWeather() {
        WeatherSearchQuery mquery = new WeatherSearchQuery(TextUtils.isEmpty(city) ? "厦门市" : city, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        weatherSearch = new WeatherSearch(this);
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(mquery);
        weatherSearch.searchWeatherAsyn(); //异步搜索
    }

    private WeatherSearch weatherSearch;

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only result code 1000, AMap's success code, is handled; other codes and empty results
        // are dropped without notice.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherLive = weatherLiveResult.getLiveResult();
                String weather = weatherLive.getWeather();
                // The degree sign is appended, so a temperature of 26 becomes "26°".
                String temp = weatherLive.getTemperature() + "°";
                Log.e("location", "天气 " + weather);
                workFragment.updateWeather(weather, temp, city);
                // The same weather, temperature and city go to any receiver listening for the
                // "location" action.
                Intent intent = new Intent();
                intent.setAction("location");
                intent.putExtra("weather", weather);
                intent.putExtra("temperature", temp);
                intent.putExtra("city", city);
                sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        setupWindow();
        homeFragment = CooperationFragment.newInstance();
        workFragment = WorkFragment.newInstance();
        // All four tab fragments are created and added before initNavigationBar, which hands this
        // list to the bar; the HTTP loads run only when logged in.
        fragments.add(workFragment);
        fragments.add(NoticeFragment.newInstance());
        fragments.add(new MessageFragment());
        fragments.add(MineFragment.newInstance());
        initNavigationBar();
        if (isLoggedIn()) {
            loadCompanyInfo();
            loadCompanyDetail();
        }
    }

    @Override
    protected void registerPermissionListener() {
        PermissionHelper.with(this)
                .listener(this);//设置动态权限回调
    }

    @Override
    public void onPermissionGranted() {//权限申请成功
        // Location starts once permission is granted; a denial only shows a toast, and the next
        // logged-in resume asks again.
        super.onPermissionGranted();
        startLocation();
    }

    @Override
    public void onPermissionDenied() {//权限申请失败
        super.onPermissionDenied();
        toast("拒绝定位权限将无法使用位置信息");
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onBackPressed() {
        // A press not counted as a double click by ExitHelper only shows the exit hint; a double
        // click sends the task to the back and exits through ActivityStack 300 ms later.
        if (!ExitHelper.isDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }

        // 移动当前的任务到最底部
        moveTaskToBack(false);

        postDelayed(() -> {
            ActivityStack.getInstance().exitApp();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client if one exists; the null check covers the case
        // where location never started, such as when not logged in.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both are replaced on every startLocation call and cleared in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * A new client is created on every call, and onResume calls this each time while logged in
     * with permission; the previous client is released first, so only one locates.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // Updates then arrive every 2000 ms until onLocationChanged stops the client on the first
        // result with a non-empty city.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success; a failure is only logged and the client keeps locating.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();
                amapLocation.getLongitude();
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getCity();
                // Weather is searched only once a city is known; locating then stops until the
                // next startLocation, which runs on each logged-in resume.
                if (!TextUtils.isEmpty(amapLocation.getCity())) {
                    city = amapLocation.getCity();
                    Log.i("location", "city = " + city);
                    searchWeather();
                    locationClient.stopLocation();
                }
            } else {
                //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    }

    /**
     * Badge count for tab index 2, applied once when the navigation layout is ready.
     */
    int msgPointCount = 10;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume while logged in refreshes the unread count and either restarts location or
        // requests both location permissions.
        if (isLoggedIn()) {
            loadUserInfo();
            if (XXPermissions.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                startLocation();
            } else {
                requestLocationPermission();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the subscriber methods only receive
        // events while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }
}
