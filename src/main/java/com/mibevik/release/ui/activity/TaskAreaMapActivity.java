package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.AreaTaskAdapter;
import app.adapter.AreaTypeAdapter;
import app.http.request.AreaTaskLabelRequest;
import app.http.request.AreaTaskReportRequest;
import app.http.request.AreaTaskUserListRequest;
import app.http.request.HostConfigRequest;
import app.http.request.ProjectTreeRequest;
import app.http.request.UploadTaskUserFileRequest;
import app.ui.helper.JsonArrayUtils;
import app.ui.helper.UserPrefs;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.DistanceSearch;
import com.hjq.http.EasyHttp;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.AreaBean;
import com.mibevik.release.http.response.AreaTaskBean;
import com.mibevik.release.http.response.AreaTypeBean;
import com.mibevik.release.http.response.LabelBean;
import com.mibevik.release.http.response.SystemConfigBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.AreaCommitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 电站巡航: the areas of the configured area list on a map, the area types of the first area, and the
 * checklist of its tasks of the picked type. Checked tasks are reported as normal together; the commit
 * icon of a row reports that task's problem with photos and labels (AreaTaskCommitDialog).
 */
public final class TaskAreaMapActivity extends MyActivity {

    /** Task status of a reported task: 2 normal, 3 abnormal (the two tabs of AreaHistoryActivity). */
    private static final int STATUS_NORMAL = 2;
    private static final int STATUS_ABNORMAL = 3;

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.list_layout)
    View listLayout;
    @BindView(R.id.tv_empty)
    View emptyView;
    @BindView(R.id.rv_area_type)
    RecyclerView areaTypeView;
    @BindView(R.id.rv_task)
    RecyclerView taskView;

    AreaTypeAdapter areaTypeAdapter;
    List<AreaTypeBean> areaTypeList = new ArrayList<>();
    /** The id of the picked area type, sent as the tasks' projectParentId. */
    String content;
    List<AreaBean> areaList = new ArrayList<>();
    DistanceSearch distanceSearch;
    ArrayList<LabelBean> labelList = new ArrayList<>();
    List<AreaTaskBean> areaTaskList = new ArrayList<>();
    AreaTaskAdapter commitAdapter;
    /** The area whose tasks are shown. */
    private String areaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_area_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView follows the activity only through these forwarded calls. onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);
        // Registration lets onAreaCommit receive AreaCommitEvent. It pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitleText("电站巡航");
        setRightTitle("历史记录");
        setRightClickListener(v -> {
            Intent intent = new Intent(this, AreaHistoryActivity.class);
            // areaId is set only in loadTasksForFirstArea, so before the areas arrive this extra
            // is null.
            intent.putExtra("areaId", areaId);
            startActivity(intent);
        });
        areaTypeAdapter = new AreaTypeAdapter(R.layout.item_area_type);
        areaTypeAdapter.setOnItemClickListener(new AreaTypeClickListener(this));
        areaTypeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        areaTypeView.setAdapter(areaTypeAdapter);
        taskView.setLayoutManager(new LinearLayoutManager(this));
        setOnClickListener(R.id.btn_commit);
        // The list starts at half the screen height, under the map.
        adjustLayoutHeights();
    }

    /** The area list comes from the configured area URL when its config type is 2, as on MapActivity. */
    @Override
    protected void initData() {
        // Labels are requested whatever the area config holds.
        EasyHttp.get(this).api(new AreaTaskLabelRequest()).request(new TaskLabelCallback(this, this));
        SystemConfigBean systemConfigBean = JSON.parseObject(UserPrefs.getString("systemConfigArea"), SystemConfigBean.class);
        // With no stored config, or another config type, no area request is sent and nothing
        // further loads.
        if (systemConfigBean != null && systemConfigBean.getConfigType() == 2) {
            // The area URL is stored before HostConfigRequest goes out.
            UserPrefs.putString("areaUrl", systemConfigBean.getConfigValue());
            EasyHttp.get(this).api(new HostConfigRequest()).request(new TaskAreaLoadCallback(this, this));
        }
    }

    /** Shows the device's position on the map. */
    void startLocation() {
        AMap aMap = mMapView.getMap();
        // The device position refreshes every 2000 ms.
        aMap.setMyLocationStyle(new MyLocationStyle().interval(2000));
        aMap.setMyLocationEnabled(true);
    }

    /** Marks each area on the map and centres the map on the first one. */
    void computeAreaBounds() {
        for (AreaBean area : areaList) {
            // Each area is a circle of its radius in metres, drawn around the mean of its four
            // corners.
            mMapView.getMap().addCircle(new CircleOptions().center(center(area)).radius(area.getRadius())
                    .strokeColor(0x802D6FFF).fillColor(0x302D6FFF).strokeWidth(2));
        }
        // With no areas the camera stays where it is.
        if (!areaList.isEmpty()) {
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(center(areaList.get(0)), 17));
        }
    }

    private static LatLng center(AreaBean area) {
        // This is the plain mean of the four corners. For example, latitudes 30.0, 30.0, 30.2 and
        // 30.2 give 30.1.
        return new LatLng((area.getLatitude1() + area.getLatitude2() + area.getLatitude3() + area.getLatitude4()) / 4,
                (area.getLongitude1() + area.getLongitude2() + area.getLongitude3() + area.getLongitude4()) / 4);
    }

    /** Loads the area types (project tree) of the first area. */
    void loadTasksForFirstArea() {
        if (areaList.isEmpty()) {
            showEmptyView();
            return;
        }
        // Only the first area is used. Its id also goes into every report and into the history
        // screen.
        areaId = areaList.get(0).getId();
        EasyHttp.get(this)
                .api(new ProjectTreeRequest().setAreaId(areaId).setCompanyId(UserPrefs.getString("company_id")))
                .request(new AreaTypeResponseCallback(this, this));
    }

    /** Loads the user's tasks of the area under the picked area type. */
    void loadAreaTasks() {
        EasyHttp.post(this)
                .api(new AreaTaskUserListRequest().setAreaId(areaId).setProjectParentId(content))
                .request(new TaskAreaCallback(this, this));
    }

    /** The list under a visible map: half the screen. */
    void adjustLayoutHeights() {
        // For example, a screen 1920 px high gives a list 960 px high.
        setListHeight(getResources().getDisplayMetrics().heightPixels / 2);
    }

    /** The list in the room of the hidden map. */
    void expandListLayout() {
        setListHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setListHeight(int height) {
        // The height is set on the list's parent, so the whole task block resizes, not only the
        // list.
        View taskLayout = (View) listLayout.getParent();
        taskLayout.getLayoutParams().height = height;
        taskLayout.requestLayout();
    }

    /** A new checklist for the loaded tasks; a reported task's row refuses a change. */
    void setupCommitAdapter() {
        emptyView.setVisibility(View.GONE);
        // A new adapter replaces the old one on each load, so rows from an earlier area type don't
        // stay.
        commitAdapter = new AreaTaskAdapter(R.layout.item_area_task, labelList);
        commitAdapter.setOnItemClickListener(new TaskAreaItemClickListener(this));
        taskView.setAdapter(commitAdapter);
    }

    void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Reports the checked tasks not yet reported as normal. */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            JSONArray tasks = new JSONArray();
            for (AreaTaskBean task : areaTaskList) {
                // isEnable marks a task already reported, so it is never sent twice. If no task
                // qualifies, an empty list is still posted.
                if (task.isSelected() && !task.isEnable()) {
                    // A normal report carries empty content, no labels and no files.
                    tasks.put(reportEntry(task, STATUS_NORMAL, "", new JSONArray(), new JSONArray()));
                }
            }
            EasyHttp.post(this)
                    .api(new AreaTaskReportRequest().setAreaId(areaId).setAreaTaskUserList(tasks))
                    .request(new TaskAreaMessageCallback(this, this));
        }
    }

    /** A problem report from AreaTaskCommitDialog: its photos are uploaded first, then the task is reported. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaCommit(AreaCommitEvent event) {
        // The event's list is copied, so dropping the "add_image" entry leaves the event
        // untouched. List.remove(Object) drops only the first such entry.
        List<String> photos = new ArrayList<>(event.getPhotoList());
        photos.remove("add_image");
        uploadPhotos(event, photos, new ArrayList<>());
    }

    /** Uploads the photos one after another, then reports the task with the uploaded files. */
    void uploadPhotos(AreaCommitEvent event, List<String> photos, List<TaskFileBean> files) {
        AreaTaskBean task = areaTaskList.get(event.getPosition());
        // files.size() is the index of the next photo. With 3 photos, uploads run for indexes 0, 1
        // and 2, and the report goes once files holds 3. With no photos the report goes straight
        // away.
        if (files.size() < photos.size()) {
            EasyHttp.post(this)
                    .api(new UploadTaskUserFileRequest().setPid(task.getId()).setType(2).setFile(new File(photos.get(files.size()))))
                    .request(new AreaPhotoUploadCallback(this, this, event, photos, files));
            return;
        }
        JSONArray tasks = new JSONArray().put(reportEntry(task, STATUS_ABNORMAL, event.getContent(),
                JsonArrayUtils.toLabelJson(event.getSelectList()), JsonArrayUtils.toTaskFileJson(files)));
        EasyHttp.post(this)
                .api(new AreaTaskReportRequest().setAreaId(areaId).setAreaTaskUserList(tasks))
                .request(new EnableItemCallback(this, this, event.getPosition()));
    }

    /**
     * The keys are the field names of each entry in the area task user list. On a JSONException
     * the entry is returned with the fields put so far.
     */
    private static JSONObject reportEntry(AreaTaskBean task, int status, String content, JSONArray labels, JSONArray files) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("Id", task.getId());
            entry.put("TaskStatus", status);
            entry.put("Content", content);
            entry.put("LabelList", labels);
            entry.put("AreaTaskUserAttachList", files);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate; otherwise a destroyed activity would
        // stay subscribed.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        super.onDestroy();
    }
}
