/*
 * Robolectric tests of visitor screens: registering a visitor found by a scanned ID number, with a
 * visit type and a body temperature, and searching the visit history. scan starts the scanner from
 * the registration screen, expects CaptureActivity to start and answers it with a SCAN_RESULT
 * extra. The tests then check the screen's texts, its toasts, and the rows stored in the Backend
 * tables visitors and visitorHistory.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;
import com.mibevik.release.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VisitorTest extends AlarmScreens {

    /** Starts the scanner from the screen and hands its result back as the host would. */
    private static void scan(VisitScanActivity screen, String code) {
        // Camera permission is granted first, so the start button launches the scanner instead of
        // stopping at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, R.id.tv_start_scan);
        nextIntent(CaptureActivity.class);
        answer(screen, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    @Test
    public void scannedVisitorIsRegisteredWithTypeAndTemperature() {
        VisitScanActivity screen = startLoggedIn("zhangwei", VisitScanActivity.class);
        // The code equals visitor v1's ID number. The mobile number is masked until the eye icon
        // is tapped.
        scan(screen, "110101199001011234");

        assertEquals("赵敏", text(screen, R.id.tv_name));
        assertEquals("139****0001", text(screen, R.id.tv_mobile));
        click(screen, R.id.img_eye);
        assertEquals("13900000001", text(screen, R.id.tv_mobile));
        assertEquals("拜访", text(screen, R.id.tv_type));
        click(screen, R.id.layout_choose_type);
        // The chosen type is stored in the history row as Type "1".
        clickText(screen, "送货");
        type(screen, R.id.edit_input, "36.6");
        click(screen, R.id.layout_commit);

        assertEquals("Visit registered", ShadowToast.getTextOfLatestToast());
        // A successful registration clears the form, so submitting again without a new scan shows
        // a toast instead of adding a row.
        assertEquals("", text(screen, R.id.tv_name));
        type(screen, R.id.edit_input, "36.5");
        click(screen, R.id.layout_commit);
        assertEquals("请先扫码", ShadowToast.getTextOfLatestToast());
        List<JsonObject> history = Backend.table("visitorHistory");
        JsonObject visit = history.get(history.size() - 1);
        assertEquals("赵敏", visit.get("VisitName").getAsString());
        assertEquals("1", visit.get("Type").getAsString());
        assertEquals(36.6f, visit.get("Temperature").getAsFloat(), 0.001f);

        JsonObject next = Backend.find("visitors", "Id", "v1").deepCopy();
        next.addProperty("Id", "v2");
        next.addProperty("VisitIdcard", "110101199505053333");
        // v2 carries Type "4", which the screen shows as an empty type and submits as Type "0".
        next.addProperty("Type", "4");
        Backend.table("visitors").add(next);
        scan(screen, "110101199505053333");
        assertEquals("", text(screen, R.id.tv_type));
        type(screen, R.id.edit_input, "36.5");
        click(screen, R.id.layout_commit);
        assertEquals("0", history.get(history.size() - 1).get("Type").getAsString());
    }

    @Test
    public void submitWaitsForAVisitorAndATemperature() {
        VisitScanActivity screen = startLoggedIn("zhangwei", VisitScanActivity.class);
        // The commit button is disabled until a visitor has been scanned and a temperature has
        // been typed.
        assertFalse("no visitor yet", screen.findViewById(R.id.layout_commit).isEnabled());
        scan(screen, "no such code");
        assertEquals("No such item", ShadowToast.getTextOfLatestToast());

        scan(screen, "110101199001011234");
        type(screen, R.id.edit_input, "36.6");
        assertTrue(screen.findViewById(R.id.layout_commit).isEnabled());
        type(screen, R.id.edit_input, "");
        assertFalse("the temperature is empty", screen.findViewById(R.id.layout_commit).isEnabled());
        // A lone "." is not empty, so the button can be pressed, but it is not read as a
        // temperature: submitting shows a toast, and visitorHistory still holds 2 rows.
        type(screen, R.id.edit_input, ".");
        click(screen, R.id.layout_commit);
        assertEquals("请先填写体温", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Backend.table("visitorHistory").size());
    }

    @Test
    public void historyFilteredByThePanelAndTheVisitorDialled() {
        VisitorSearchActivity screen = startLoggedIn("zhangwei", VisitorSearchActivity.class);
        // Without filters the list shows two visits, with the first row's name asserted.
        assertEquals(2, rows(screen, R.id.rv_status_list).getChildCount());
        assertEquals("孙丽", text(row(rows(screen, R.id.rv_status_list), 0), R.id.tv_name));

        click(screen, R.id.img_title_right);
        // The day and host entered in the panel narrow the list to one visit.
        type(screen, R.id.edit_visit_day, "2024-06-01");
        type(screen, R.id.edit_visit_host, "王强");
        click(screen, R.id.btn_search);
        RecyclerView list = rows(screen, R.id.rv_status_list);
        assertEquals(1, list.getChildCount());
        assertEquals("钱进", text(row(list, 0), R.id.tv_name));

        // Tapping that row's phone starts ACTION_DIAL with the visitor's number as a tel: Uri.
        list.getChildAt(0).findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000002"), dial.getData());

        click(screen, R.id.img_title_right);
        // A name that matches no visit empties the list, and the empty hint is shown.
        type(screen, R.id.edit_visit_name, "无此人");
        click(screen, R.id.btn_search);
        assertEquals(0, rows(screen, R.id.rv_status_list).getChildCount());
        assertNotNull("the empty hint shows", find(shown(screen), "暂无数据"));
    }
}
