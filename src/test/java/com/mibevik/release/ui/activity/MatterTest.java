/*
 * Covers matter flows against the Backend tables: releasing a matter with a chosen task, level,
 * end time, contacts and file; refusing one with no title; saving a report as a draft and then
 * submitting it with a photo; deleting a draft's file; and the sender's lists, including deleting
 * a matter. Each test reads Backend rows after the UI actions to see what the app stored. Storage
 * and camera permissions are granted before each test so the pickers open without a prompt.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevik.release.R;
import com.mibevik.release.TestSupport;
import com.mibevik.release.http.response.MatterWorkInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MatterTest extends TestSupport {

    @Before
    public void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static List<JsonObject> sharesOf(String matterId) {
        // Collects the matterUsers rows whose MatterId matches the given id. There is one row for
        // each user the matter was shared with.
        return Backend.table("matterUsers").stream().filter(share -> matterId.equals(share.get("MatterId").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void releasedMatterReachesEachChosenUserOnceWithItsFileAndTask() throws IOException {
        // Clearing t1's end time gives the chooser a first row with no end time.
        Backend.find("tasks", "Id", "t1").addProperty("EndTime", "");
        logIn(start(LoginActivity.class), "zhangwei", "123456");
        ReleaseEventActivity release = start(ReleaseEventActivity.class);

        click(release, R.id.tv_title_right);
        ChooseTaskActivity tasks = next(ChooseTaskActivity.class);
        assertEquals("a row without an end time shows none", "", text(rebind(tasks.mRecyclerView, 0, 1), R.id.tv_expire_time));
        // Clicking row 0 selects it, and the title-bar action confirms. handBack then delivers the
        // choice to the release screen.
        row(tasks.mRecyclerView, 0).performClick();
        MatterWorkInfoBean task = tasks.taskAdapter.getItem(0);
        click(tasks, R.id.tv_title_right);
        handBack(release, tasks);
        assertEquals(task.getAxtMatter().getTitle(), text(release, R.id.tv_title));

        type(release, R.id.edit_matter_title, "消防通道清理");
        type(release, R.id.edit_matter_content, "请清理2号楼消防通道杂物。");
        click(release, R.id.tv_task_level);
        AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
        // Picker value 1 shows as 加急 and is stored as MatterLevel 2, which is asserted below.
        find(levels.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(release, R.id.tv_end_time);
        // The end-time dialog is confirmed with the value it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("加急", text(release, R.id.tv_task_level));

        click(release, R.id.icon_add_contacts);
        ChooseContactsActivity contacts = next(ChooseContactsActivity.class);
        row(contacts.contentRecyclerView, 1).findViewById(R.id.ck_department).performClick();
        row(contacts.contentRecyclerView, 2).findViewById(R.id.ck_department).performClick();
        assertEquals("2人", text(contacts, R.id.tv_choose_number));
        click(contacts, R.id.tv_title_right);
        // Two checked rows give 2人. After the title-bar action the count reads 3人, and each of the
        // three users appears once in the release list.
        assertEquals("3人", text(contacts, R.id.tv_choose_number));
        click(contacts, R.id.btn_confirm);
        handBack(release, contacts);
        assertEquals("each chosen once", 3, release.contactsAdapter.getItemCount());

        click(release, R.id.icon_upload_file);
        File attachment = file("清理要求.txt");
        // The file picker's Intent is taken before its result is answered with the attachment.
        nextIntent(com.ess.filepicker.FilePickerActivity.class);
        answer(release, Activity.RESULT_OK, new Intent().putExtra("file", attachment).putExtra("fileName", attachment.getName()));
        click(release, R.id.commit_layout);

        assertTrue(release.isFinishing());
        JsonObject matter = Backend.find("matters", "Title", "消防通道清理");
        assertEquals(2, matter.get("MatterLevel").getAsInt());
        // The matter's TaskId is the TaskId of the chosen taskUsers row, not the id of that row.
        assertEquals(Backend.find("taskUsers", "Id", task.getId()).get("TaskId").getAsString(), matter.get("TaskId").getAsString());
        assertEquals("清理要求.txt", matter.getAsJsonArray("AxtMatterAttachList").get(0).getAsJsonObject().get("FileTitle").getAsString());
        // The share names are sorted so their order doesn't matter. The list includes 张伟, the
        // logged-in sender.
        assertEquals("[张伟, 李娜, 王强]", sharesOf(matter.get("Id").getAsString()).stream().map(share -> share.get("UserName").getAsString())
                .sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void releaseWithoutTitleIsRefused() {
        ReleaseEventActivity release = startLoggedIn("zhangwei", ReleaseEventActivity.class);
        type(release, R.id.edit_matter_content, "请清理2号楼消防通道杂物。");
        click(release, R.id.commit_layout);

        assertEquals("请输入事单标题", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // A refused release stores nothing, so matters keeps only its one seeded row.
        assertEquals(1, Backend.table("matters").size());
    }

    /** Picks one photo through the report's add cell and waits for its upload. */
    private static void addPhoto(MatterReportActivity report, String name) throws IOException {
        // The add cell is the last entry of photoPaths, so the view at size minus one holds
        // img_add.
        report.photoAdapter.getView(report.photoPaths.size() - 1, null, report.gridPhoto).findViewById(R.id.img_add).performClick();
        settle();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file(name).getPath());
        nextIntent(PhotoActivity.class);
        answer(report, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", photos));
        // Waits until the one picked photo has finished uploading.
        settleUntil(() -> report.photoAdapter.getUploadedFiles().size() == 1);
    }

    @Test
    public void reportNeedsTextThenADraftStaysOpenThenWithAPhotoIsHeldAndShownReadOnly() throws IOException {
        UserPrefs.putString("user_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterReportActivity.class).putExtra("id", "m1");
        MatterReportActivity draft = start(MatterReportActivity.class, intent);
        assertEquals("电梯维修跟进", text(draft, R.id.tv_title));
        click(draft, R.id.upload_info);
        // Uploading with empty content is refused before anything is sent.
        assertEquals("请先填写上报内容", ShadowToast.getTextOfLatestToast());
        type(draft, R.id.edit_task_content, "已联系维保公司，明日完成维修。");
        addPhoto(draft, "draft.jpg");
        click(draft, R.id.save_draft);
        assertTrue(draft.isFinishing());
        JsonObject share = Backend.find("matterUsers", "Id", "m1");
        // A draft sets the share's MatterStatus to 2 and keeps its photo. The matter itself stays
        // at status 1.
        assertEquals(2, share.get("MatterStatus").getAsInt());
        assertEquals(1, share.getAsJsonArray("AxtMatterImgList").size());
        assertEquals(1, Backend.find("matters", "Id", "mt1").get("MatterStatus").getAsInt());

        MatterReportActivity report = start(MatterReportActivity.class, intent);
        assertEquals("已联系维保公司，明日完成维修。", text(report, R.id.edit_task_content));
        report.photoAdapter.getView(0, null, report.gridPhoto).findViewById(R.id.icon_close).performClick();
        confirm(ShadowDialog.getLatestDialog());
        // Confirming the removal clears the photo from the share's image list at once, before the
        // next upload.
        assertEquals(0, share.getAsJsonArray("AxtMatterImgList").size());
        addPhoto(report, "elevator.jpg");
        assertEquals("the new photo and the add cell", 2, report.photoPaths.size());
        // photoPaths keeps the "add_image" entry last, after the photos.
        assertEquals("add_image", report.photoPaths.get(1));
        click(report, R.id.upload_info);

        assertTrue(report.isFinishing());
        assertEquals("已联系维保公司，明日完成维修。", share.get("Content").getAsString());
        assertEquals(1, share.getAsJsonArray("AxtMatterImgList").size());
        // Submitting stores the content and the new photo on the share and moves the matter to
        // status 3.
        assertEquals(3, Backend.find("matters", "Id", "mt1").get("MatterStatus").getAsInt());

        MatterReportActivity reported = start(MatterReportActivity.class, intent);
        // A reported share reopens read-only, with the commit area hidden.
        assertFalse(reported.editContent.isEnabled());
        assertEquals(View.GONE, reported.commitLayout.getVisibility());
    }

    @Test
    public void aDraftsFileIsDeletedFromTheMatterShareOnTheServer() {
        JsonObject share = Backend.find("matterUsers", "Id", "m1");
        // Adds one file entry to m1's file list so the report shows a single file row to delete.
        share.getAsJsonArray("AxtMatterFileList").add(JsonParser.parseString(
                "{\"Id\": \"mf1\", \"FileTitle\": \"报价单.pdf\", \"FilePath\": \"upload/q.pdf\", \"ImagesType\": 0}"));
        UserPrefs.putString("user_id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterReportActivity.class).putExtra("id", "m1");
        MatterReportActivity report = start(MatterReportActivity.class, intent);

        row(report.uploadFileRecyclerView, 0).findViewById(R.id.icon_close).performClick();
        confirm(ShadowDialog.getLatestDialog());

        // Deleting removes the file from the Backend share and from the activity's own list.
        assertEquals(0, share.getAsJsonArray("AxtMatterFileList").size());
        assertTrue(report.uploadFiles.isEmpty());
    }

    @Test
    public void sentTasksAndMattersOpenTheirDetailsAndADeletedMatterLeavesTheList() {
        MySendEventActivity sent = startLoggedIn("wangqiang", MySendEventActivity.class);
        // wangqiang has three sent tasks in the seeded data.
        assertEquals(3, sent.taskAdapter.getData().size());
        row(sent.mTaskRecyclerView, 0).findViewById(R.id.btn_detail).performClick();
        MySendTaskDetailActivity taskDetail = next(MySendTaskDetailActivity.class);
        assertEquals(sent.taskAdapter.getItem(0).getTitle(), text(taskDetail, R.id.tv_title));
        assertTrue(taskDetail.findViewById(R.id.tv_title).isShown());

        click(sent, R.id.tv_list_of_event);
        assertEquals("电梯维修跟进", sent.matterAdapter.getItem(0).getTitle());
        row(sent.mMatterRecyclerView, 0).findViewById(R.id.btn_detail).performClick();
        MySendMatterDetailActivity matterDetail = next(MySendMatterDetailActivity.class);
        assertEquals("电梯维修跟进", text(matterDetail, R.id.tv_title));
        // One user has not yet completed the matter.
        assertEquals("1人", text(matterDetail, R.id.tv_not_complete_number));
        // On this screen upload_info deletes the matter once confirmed. handBack returns to the
        // list, which then drops it.
        click(matterDetail, R.id.upload_info);
        confirm(ShadowDialog.getLatestDialog());
        handBack(sent, matterDetail);

        // Deleting removes both the matter and all of its shares from the tables.
        assertTrue(Backend.table("matters").isEmpty());
        assertTrue(Backend.table("matterUsers").isEmpty());
        assertTrue(sent.matterAdapter.getData().isEmpty());
    }
}
