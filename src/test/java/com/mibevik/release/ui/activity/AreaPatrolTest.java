/*
 * Drives the area patrol screens and the guard map against Backend area data with a fixed device
 * position. Each test opens its screen through open, which first prepares config, permissions and
 * position and then logs zhangwei in. The tests report area tasks through the commit popup, report
 * checked tasks together, page through the area history, and tap guard markers to read their info
 * window and open a guard's area task list. The map tests also check that the track is drawn and
 * that a destroyed map records no more fixes.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevik.release.R;
import com.mibevik.release.TestSupport;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Area patrol (电站巡航), the area history and task list, and the guards on the map. */
public class AreaPatrolTest extends TestSupport {

    /**
     * Logs zhangwei in as far as the area screens need: the stored system config, as login stores it, the
     * permissions the patrol's entry asks for, and a position.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        // Grants the storage and location permissions before the screen starts, so its entry does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // systemConfigArea holds the whole AreaListUrl config row as JSON text. The host, by
        // contrast, sits inside the MasterRequestUrl row's ConfigValue, which is itself a JSON
        // string and has to be parsed a second time to reach its MasterRequestUrl member.
        UserPrefs.putString("systemConfigArea", Backend.find("configs", "ConfigKey", "AreaListUrl").toString());
        UserPrefs.putString("systemConfigHost", JsonParser.parseString(Backend.find("configs", "ConfigKey", "MasterRequestUrl")
                .get("ConfigValue").getAsString()).getAsJsonObject().get("MasterRequestUrl").getAsString());
        // The device position is given as latitude, longitude and city, separated by commas. The
        // guard coordinates tapped below lie near it.
        System.setProperty("device.location", "24.4913,118.1778,厦门");
        return startLoggedIn("zhangwei", screen);
    }

    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** The popup shown last over the screen. */
    private static View popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A popup attached to the decor view comes after the screen's content, so the last child
        // is the one shown last.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static void tap(View view, Point point) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap with no movement. settle then
        // lets the resulting click work run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
        settle();
    }

    @Test
    public void patrolPicksAnAreaTypeAndReportsAProblemWithAPhotoAndLabels() throws Exception {
        TaskAreaMapActivity patrol = open(TaskAreaMapActivity.class);
        // Area type 0 is selected at the start, so the task list shows its tasks.
        assertEquals("1、检查变压器", text(row(patrol, R.id.rv_task, 0), R.id.tv_title));

        row(patrol, R.id.rv_area_type, 1).performClick();
        settle();
        // Choosing area type 1 hides the map and swaps in that type's tasks.
        assertEquals(View.GONE, patrol.mMapView.getVisibility());
        assertEquals("1、检查门窗", text(row(patrol, R.id.rv_task, 0), R.id.tv_title));

        row(patrol, R.id.rv_task, 0).findViewById(R.id.icon_commit).performClick();
        // The commit icon opens a popup, which is laid out so its views can be found and clicked.
        View dialog = layOut(popup(patrol));
        dialog.findViewById(R.id.img_add).performClick();
        File photo = file("window.jpg");
        // The photo comes back to the patrol screen as the picker's result. The dialog is laid out
        // again afterwards, so its label row can be reached.
        answer(patrol, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((ViewGroup) layOut(dialog).findViewById(R.id.labels)).getChildAt(0).performClick();
        ((TextView) dialog.findViewById(R.id.edit_content)).setText("窗户破损");
        dialog.findViewById(R.id.btn_commit).performClick();
        settle();

        JsonObject task = Backend.find("areaTasks", "Id", "at4");
        // TaskStatus 3 marks a task reported with a problem. The normal report in the next test
        // sets 2.
        assertEquals(3, task.get("TaskStatus").getAsInt());
        assertEquals("窗户破损", task.get("Content").getAsString());
        assertEquals("设备损坏", task.getAsJsonArray("LabelList").get(0).getAsJsonObject().get("Value").getAsString());
        String path = task.getAsJsonArray("AreaTaskUserAttachList").get(0).getAsJsonObject().get("FilePath").getAsString();
        assertEquals(3, Backend.file(path).length);

        row(patrol, R.id.rv_task, 0).performClick();
        // A task already reported refuses any further status change and shows this toast.
        assertEquals("当前任务已提交过，无法变更状态", ShadowToast.getTextOfLatestToast());

        row(patrol, R.id.rv_area_type, 0).performClick();
        settle();
        row(patrol, R.id.rv_task, 0).findViewById(R.id.icon_commit).performClick();
        dialog = layOut(popup(patrol));
        ((ViewGroup) dialog.findViewById(R.id.labels)).getChildAt(1).performClick();
        // Only the second label of at1 is clicked, so LabelList holds exactly that one.
        dialog.findViewById(R.id.btn_commit).performClick();
        settle();
        JsonArray labels = Backend.find("areaTasks", "Id", "at1").getAsJsonArray("LabelList");
        assertEquals(1, labels.size());
        assertEquals("安全隐患", labels.get(0).getAsJsonObject().get("Value").getAsString());
    }

    @Test
    public void checkedTasksAreReportedNormalTogether() {
        TaskAreaMapActivity patrol = open(TaskAreaMapActivity.class);
        RecyclerView tasks = patrol.findViewById(R.id.rv_task);
        // Position 1 is a reported task and shows checked. When the same row is bound to position
        // 0, it must show unchecked, so the checkbox follows the data and not the reused view.
        assertTrue("a reported task is checked", ((CheckBox) rebind(tasks, 1).findViewById(R.id.ck_item)).isChecked());
        assertFalse("the same row then shows a task not checked yet", ((CheckBox) rebind(tasks, 1, 0).findViewById(R.id.ck_item)).isChecked());
        row(patrol, R.id.rv_task, 0).findViewById(R.id.ck_item).performClick();
        click(patrol, R.id.btn_commit);

        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        // Checking task 0 and committing reports at1 as normal, with TaskStatus 2.
        assertEquals(2, Backend.find("areaTasks", "Id", "at1").get("TaskStatus").getAsInt());
    }

    @Test
    public void areaHistoryShowsNormalAndAbnormalReportsPageByPage() {
        // Adds ten history rows, h1 to h10, on ten successive days. With these the history exceeds
        // one page: the first page holds 10 rows and loading more brings the total to 11.
        for (int i = 1; i <= 10; i++) {
            Backend.table("areaTasks").add(JsonParser.parseString(String.format("{\"Id\": \"h%d\", \"AreaId\": \"a1\", \"TaskStatus\": 2,"
                    + " \"AreaTask\": {\"Title\": \"巡查%d\"}, \"BaseCreateTime\": \"2024-05-%02d 08:00:00\"}", i, i, i)).getAsJsonObject());
        }
        click(open(TaskAreaMapActivity.class), R.id.tv_title_right);
        AreaHistoryActivity history = next(AreaHistoryActivity.class);
        assertEquals("检查消防设施", text(row(history, R.id.rv_task_list, 0), R.id.tv_title));
        assertEquals(10, history.adapter.getData().size());

        history.adapter.getLoadMoreModule().loadMoreToLoading();
        settle();
        assertEquals(11, history.adapter.getData().size());
        // The row loaded last carries h1's title, h1 having the earliest of the added times.
        assertEquals("巡查1", history.adapter.getData().get(10).getAreaTask().getTitle());

        click(history, R.id.tv_task_abnormal);
        // The abnormal filter narrows the history to the single problem report.
        assertEquals(1, history.adapter.getData().size());
        assertEquals("围栏破损", text(row(history, R.id.rv_task_list, 0), R.id.tv_content));
    }

    /** Taps the marker of the guard at this position on MapActivity's map. */
    private static View tapGuard(MapActivity map, double latitude, double longitude) {
        MapView view = map.findViewById(R.id.map);
        // Projects the guard's position to a screen point and lifts it 2 pixels before tapping the
        // MapView. The info window that opens is read as the newest popup.
        Point point = view.getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        point.offset(0, -2);
        tap(view, point);
        return popup(map);
    }

    @Test
    public void guardsOnTheMapShowTheirDistanceAndWhetherTheyAreInATaskArea() {
        MapActivity map = open(MapActivity.class);

        View inside = tapGuard(map, 24.491298, 118.177823);
        assertEquals("保安1号", text(inside, R.id.tv_title));
        // The snippet gives the distance from the current position and the driving time as
        // numbers.
        assertTrue(text(inside, R.id.tv_snippet).matches("距离当前位置[0-9.]+米驾车需要[0-9.]+秒"));
        assertEquals("保安1号位于1号变电站", text(inside, R.id.tv_msg));
        inside.findViewById(R.id.btn_close).performClick();

        // Guard 2 lies outside every task area, so the area task button stays hidden.
        View outside = tapGuard(map, 24.488018, 118.185762);
        assertEquals("保安2号没有位于任务区域内", text(outside, R.id.tv_msg));
        assertEquals(View.GONE, outside.findViewById(R.id.btn_area_task).getVisibility());
    }

    @Test
    public void theMapDrawsItsTrackAndAClosedMapStopsLocating() {
        MapActivity map = open(MapActivity.class);
        // Six seconds of idle main looper let location fixes arrive and be drawn into the track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse("the smoothed fixes are drawn", map.track.getPoints().isEmpty());

        // a second map, opened with no area config stored, then closed
        UserPrefs.putString("systemConfigArea", "");
        // A second map is built and destroyed straight away. If its fix count is unchanged after
        // five more idle seconds, locating stopped when the map closed.
        ActivityController<MapActivity> closed = Robolectric.buildActivity(MapActivity.class).setup().pause().stop().destroy();
        int fixes = closed.get().trackPoints.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(fixes, closed.get().trackPoints.size());
    }

    @Test
    public void areaTaskListShowsTheUsersTasksOfTheGuardsArea() {
        // Adds one task in area a1 and one in a2, both for user 1. The list opened from guard 1
        // shows only a1's task.
        for (String area : new String[]{"a1", "a2"}) {
            Backend.table("tasks").add(JsonParser.parseString("{\"Id\": \"t" + area + "\", \"AreaId\": \"" + area + "\", \"Title\": \"巡查" + area
                    + "\", \"Content\": \"\", \"TaskLevel\": 1}").getAsJsonObject());
            Backend.table("taskUsers").add(JsonParser.parseString("{\"Id\": \"tu" + area + "\", \"TaskId\": \"t" + area
                    + "\", \"UserId\": \"1\", \"TaskStatus\": 2}").getAsJsonObject());
        }
        MapActivity map = open(MapActivity.class);
        tapGuard(map, 24.491298, 118.177823).findViewById(R.id.btn_area_task).performClick();

        AreaListActivity list = next(AreaListActivity.class);
        assertEquals("当前位置：湖里区1号变电站", text(list, R.id.tv_location));
        assertEquals(1, list.adapter.getData().size());
        assertEquals("巡查a1", text(row(list, R.id.rv_list, 0), R.id.tv_title));
    }
}
