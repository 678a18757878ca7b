/*
 * Walks alarm declarations through the screens. A guard lists alarms and declares one with a
 * remark and photos, and a reviewer passes one declaration and returns another. Events are
 * reported with a type, vehicles are reported and escalated, and a photo that fails to compress
 * stops the upload. Each test sets a user identity or logs a named user in, drives the screens
 * through the AlarmScreens helpers, and waits with settleUntil for background uploads before
 * reading the alarms, handleEvents and visitorHistory tables. Photos come from addPhoto as
 * three-byte files, so stored images are checked by that length.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevik.release.R;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

public class AlarmTest extends AlarmScreens {

    /**
     * Gson's get returns null for a missing member, so a missing column fails here with a
     * NullPointerException rather than a readable assertion.
     */
    private static String field(JsonObject row, String name) {
        return row.get(name).getAsString();
    }

    private static JsonObject alarm(String id) {
        return Backend.find("alarms", "Id", id);
    }

    @Test
    public void alarmsListedAndOneDeclaredWithARemarkAndAPhoto() throws IOException {
        // Identity "1" gives the guard's view: rows offer declaring through icon_report and hide
        // review through icon_exam. Identity "3" in the review test gives the opposite.
        UserPrefs.putString("userIdentity", "1");
        VideoListActivity list = startLoggedIn("lina", VideoListActivity.class);
        RecyclerView rows = rows(list, R.id.rv_status_list);
        // Lists two alarms: the first not yet declared, the second awaiting review.
        assertEquals(2, rows.getChildCount());
        assertEquals("人员闯入", text(row(rows, 0), R.id.tv_title));
        assertEquals("未申报", text(row(rows, 0), R.id.tv_status));
        assertEquals("待审核", text(row(rows, 1), R.id.tv_status));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.icon_exam).getVisibility());

        rows.getChildAt(0).findViewById(R.id.icon_report).performClick();
        WarnResultActivity warn = next(WarnResultActivity.class);
        assertEquals("人员闯入", text(warn, R.id.tv_title_event));
        // layout_commit opens the declaration form, which has to be open before the photo grid can
        // be used.
        click(warn, R.id.layout_commit);
        addPhoto(warn, warn.findViewById(R.id.grid_photo), 3);
        // The grid counts the photos plus one add cell: 3 + 1 = 4.
        assertEquals("the three photos and the add cell", 4, ((GridView) warn.findViewById(R.id.grid_photo)).getCount());
        type(warn, R.id.edit_content, "已劝离");
        click(warn, R.id.btn_commit);
        // The commit uploads in the background, so the test waits until a1's VerifyState turns "1"
        // instead of settling only once.
        settleUntil(() -> "1".equals(field(alarm("a1"), "VerifyState")));

        assertEquals("Declared, awaiting review", ShadowToast.getTextOfLatestToast());
        assertEquals("已劝离", field(alarm("a1"), "ReportDescribe"));
        assertEquals("李娜", field(alarm("a1"), "RealName"));
        assertEquals(3, alarm("a1").getAsJsonArray("ReportImg").size());
        String image = alarm("a1").getAsJsonArray("ReportImg").get(0).getAsString();
        assertEquals(3, Backend.file(image).length);

        // Reopening a1 with eventStatus and eventProgress "1" shows the declared alarm. Its photo
        // is loaded from the stored address, so the test waits for the drawable to appear.
        WarnResultActivity review = open(WarnResultActivity.class, new Intent().putExtra("eventStatus", "1")
                .putExtra("eventProgress", "1").putExtra("id", "a1").putExtra("event_id", "e1")).get();
        ImageView photo = row(rows(review, R.id.rv_photo_list), 0).findViewById(R.id.item_image);
        settleUntil(() -> photo.getDrawable() != null);
    }

    /** Makes the photo picked first a broken 600 KB file, as a device's decoder refuses it, commits and waits for the toast. */
    private static String commitBrokenPhoto(Activity screen, int commit) throws IOException {
        // With invalid image data disallowed, ShadowBitmapFactory refuses to decode the file, as a
        // device's decoder would. The 600 × 1024 = 614400 zero bytes replace photo0.jpg after it
        // was picked, so the failure is met only at commit.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(file("photo0.jpg").toPath(), new byte[600 * 1024]);
        // The toast is cleared first, so the wait ends on the commit's own toast and not on an
        // earlier one.
        ShadowToast.reset();
        click(screen, commit);
        settleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPhotoThatCannotBeCompressedIsToldAndNothingIsSent() throws IOException {
        UserPrefs.putString("userIdentity", "1");
        VideoListActivity list = startLoggedIn("lina", VideoListActivity.class);
        rows(list, R.id.rv_status_list).getChildAt(0).findViewById(R.id.icon_report).performClick();
        // The report click only starts an intent. Opening WarnResultActivity from that intent
        // keeps its controller, so the screen can be paused and stopped before the vehicle screen
        // starts.
        ActivityController<WarnResultActivity> warn = open(WarnResultActivity.class, shadowOf(list).getNextStartedActivity());
        click(warn.get(), R.id.layout_commit);
        addPhoto(warn.get(), warn.get().findViewById(R.id.grid_photo), 1);
        assertEquals("图片压缩失败，未提交", commitBrokenPhoto(warn.get(), R.id.btn_commit));
        // VerifyState is still "0", so nothing was declared.
        assertEquals("0", field(alarm("a1"), "VerifyState"));
        warn.pause().stop();

        VisitorSearchCarActivity cars = startLoggedIn("zhangwei", VisitorSearchCarActivity.class);
        rows(cars, R.id.rv_status_list).getChildAt(1).findViewById(R.id.btn_report).performClick();
        settle();
        addPhoto(cars, cars.findViewById(R.id.grid_photo), 1);
        assertEquals("图片压缩失败，未提交", commitBrokenPhoto(cars, R.id.btn_commit));
        // No handleEvents row exists for ev1, so the vehicle report was not sent either.
        assertNull(Backend.find("handleEvents", "Eid", "ev1"));

        ReportActivity report = open(ReportActivity.class, new Intent().putExtra("event_id", "e1")).get();
        type(report, R.id.edit_result, "围墙破损");
        addPhoto(report, report.findViewById(R.id.grid_photo), 1);
        assertEquals("图片压缩失败，未提交", commitBrokenPhoto(report, R.id.tv_commit));
        // Calling file again for the same name restores the picked photo, so the second commit on
        // this screen goes through and stores exactly one image.
        file("photo0.jpg");
        click(report, R.id.tv_commit);
        settleUntil(report::isFinishing);
        assertEquals(1, alarm("a1").getAsJsonArray("ReportImg").size());
    }

    @Test
    public void declarationsReviewedPassedAndRejected() {
        UserPrefs.putString("userIdentity", "3");
        // a1 is marked declared, and ar1's history gains an image, so both rows await review and
        // the timeline has a photo to show.
        alarm("a1").addProperty("VerifyState", "1");
        Backend.find("alarmRecords", "Id", "ar1").getAsJsonArray("HistoryImgUrl").add(JsonParser.parseString("{\"ImgUrl\": \"upload/1/car.png\"}"));
        TraceActivity_Simple review = startLoggedIn("wangqiang", TraceActivity_Simple.class);
        RecyclerView rows = rows(review, R.id.rv_status_list);
        assertEquals(2, rows.getChildCount());
        // Identity "3" hides the declare icon.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.icon_report).getVisibility());

        // Row 1 is a2, awaiting review from the start. Row 0 is a1, which this test marked
        // declared.
        rows.getChildAt(1).findViewById(R.id.icon_exam).performClick();
        ActivityController<WarnResultActivity> first = open(WarnResultActivity.class, shadowOf(review).getNextStartedActivity());
        WarnResultActivity warn = first.get();
        assertEquals("车辆已挪走", text(warn, R.id.tv_detail_event_desc));
        click(warn, R.id.btn_pass);
        // btn_pass picks the verdict and btn_exam sends it. A pass sets VerifyState "2", and a
        // return sets it back to "0" with the reason in VerifyDescribe.
        click(warn, R.id.btn_exam);
        assertEquals("Declaration passed", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field(alarm("a2"), "VerifyState"));
        click(warn, R.id.look_progress_layout);
        assertNotNull("the timeline shows the review", find(shown(warn), "王强"));
        // The row that showed position 0, the declaration with its photo, is bound again to
        // position 1, the review, as a recycled row would be. A listener left over from the first
        // binding would make the review's row open the declaration's photo.
        View recycled = rebind(shown(warn).findViewById(R.id.rv_progress_list), 0, 1);
        assertFalse("the review's row does not open the declaration's photo", recycled.findViewById(R.id.img_event).hasOnClickListeners());
        // Stops the first review screen before the second is opened from the list.
        first.pause().stop();

        rows.getChildAt(0).findViewById(R.id.icon_exam).performClick();
        warn = open(WarnResultActivity.class, shadowOf(review).getNextStartedActivity()).get();
        click(warn, R.id.btn_default);
        type(warn, R.id.edit_reason, "信息不全");
        click(warn, R.id.btn_exam);
        assertEquals("Declaration returned", ShadowToast.getTextOfLatestToast());
        assertEquals("0", field(alarm("a1"), "VerifyState"));
        assertEquals("信息不全", field(alarm("a1"), "VerifyDescribe"));
    }

    @Test
    public void eventReportedWithATypeAndAPhoto() throws IOException {
        // ReportActivity is opened directly with only user_id stored. An empty commit is refused
        // with a toast asking for the content.
        UserPrefs.putString("user_id", "2");
        ReportActivity report = open(ReportActivity.class, new Intent().putExtra("event_id", "e1")).get();
        click(report, R.id.tv_commit);
        assertEquals("请填写上报内容", ShadowToast.getTextOfLatestToast());

        click(report, R.id.choose_layout);
        clickText(report, "一键上报（一级）");
        assertEquals("一键上报（一级）", text(report, R.id.tv_type));
        type(report, R.id.edit_result, "围墙破损");
        // The counter is the characters typed over the 200 limit, so the four-character text gives
        // "4/200".
        assertEquals("4/200", text(report, R.id.tv_text_num));
        addPhoto(report, report.findViewById(R.id.grid_photo), 1);
        click(report, R.id.tv_commit);
        settleUntil(report::isFinishing);

        assertEquals("Declared, awaiting review", ShadowToast.getTextOfLatestToast());
        assertEquals("围墙破损", field(alarm("a1"), "ReportDescribe"));
        assertEquals(1, alarm("a1").getAsJsonArray("ReportImg").size());

        // Resets a2 to VerifyState "0" before reporting event e2. That report is committed with no
        // photo and still finishes the screen.
        alarm("a2").addProperty("VerifyState", "0");
        ReportActivity withoutPhoto = open(ReportActivity.class, new Intent().putExtra("event_id", "e2")).get();
        type(withoutPhoto, R.id.edit_result, "已联系车主");
        click(withoutPhoto, R.id.tv_commit);
        settleUntil(withoutPhoto::isFinishing);
        assertEquals("已联系车主", field(alarm("a2"), "ReportDescribe"));
    }

    @Test
    public void vehicleReportedWithARemarkAndAPhoto() throws IOException {
        VisitorSearchCarActivity cars = startLoggedIn("zhangwei", VisitorSearchCarActivity.class);
        RecyclerView rows = rows(cars, R.id.rv_status_list);
        // Row 1 is the vehicle with no report yet. Its button opens the inline form on this same
        // screen, so the photo grid and commit are found on cars.
        assertEquals("京B67890", text(row(rows, 1), R.id.tv_car_number));
        rows.getChildAt(1).findViewById(R.id.btn_report).performClick();
        settle();
        addPhoto(cars, cars.findViewById(R.id.grid_photo), 1);
        type(cars, R.id.edit_content, "占用消防通道");
        click(cars, R.id.btn_commit);
        settleUntil(() -> Backend.find("handleEvents", "Eid", "ev1") != null);

        assertEquals("Vehicle reported", ShadowToast.getTextOfLatestToast());
        JsonObject report = Backend.find("handleEvents", "Eid", "ev1");
        assertEquals("占用消防通道", field(report, "HandleMessage"));
        // zhangwei is user 1, so the report is stored under that UserId.
        assertEquals("1", field(report, "UserId"));
        // ImgInfoList is stored as JSON text, so the check looks for a quoted upload path inside
        // the string.
        assertTrue(field(report, "ImgInfoList").contains("\"upload/"));
        // The report also links the visitor history row through a nonzero AyhlEventsId.
        assertTrue(Backend.find("visitorHistory", "Eid", "ev1").get("AyhlEventsId").getAsLong() != 0);
    }

    @Test
    public void vehicleReportViewedSubmittedAgainAndEscalatedOnce() {
        // Dropping ev2's ImgInfoList checks that the report screen opens without any stored
        // photos.
        Backend.find("handleEvents", "Eid", "ev2").remove("ImgInfoList");
        VisitorSearchCarActivity cars = startLoggedIn("zhangwei", VisitorSearchCarActivity.class);
        rows(cars, R.id.rv_status_list).getChildAt(0).findViewById(R.id.btn_report).performClick();
        // Row 0 already has a report, so its button opens CarReportActivity instead of the inline
        // form.
        CarReportActivity report = next(CarReportActivity.class);
        assertEquals("车辆未登记停放", text(report, R.id.tv_detail_event_desc));

        click(report, R.id.btn_reReport);
        assertEquals("Report submitted again", ShadowToast.getTextOfLatestToast());
        click(report, R.id.btn_report_leader);
        assertEquals("Sent to the leader", ShadowToast.getTextOfLatestToast());
        // A second escalation is refused with its own toast. SubmitCount stays 1 after one
        // resubmission, and ToLeader is set.
        click(report, R.id.btn_report_leader);
        assertEquals("Already sent to the leader", ShadowToast.getTextOfLatestToast());
        JsonObject kept = Backend.find("handleEvents", "Eid", "ev2");
        assertEquals(1, kept.get("SubmitCount").getAsInt());
        assertTrue(kept.has("ToLeader"));
    }
}
