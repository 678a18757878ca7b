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
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevik.release.R;
import com.mibevik.release.TestSupport;
import com.mibevik.release.http.response.MatterWorkInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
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

    /** A row of a list, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the result of a finished screen back to the screen that started it, as the system does. */
    private static void handBack(Activity host, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The next screen started, which the test answers itself as that screen would. */
    private static Intent nextIntent(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not done after 10 s", System.currentTimeMillis() < deadline);
            LockSupport.parkNanos(10000000);
            settle();
        }
    }

    private static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static List<JsonObject> sharesOf(String matterId) {
        return Backend.table("matterUsers").stream().filter(share -> matterId.equals(share.get("MatterId").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void releasedMatterReachesBothChosenUsersWithItsFileAndTask() throws IOException {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_account, "zhangwei");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login_commit);
        ReleaseEventActivity release = start(ReleaseEventActivity.class);

        click(release, R.id.tv_title_right);
        ChooseTaskActivity tasks = next(ChooseTaskActivity.class);
        row(tasks.mRecyclerView, 0).performClick();
        MatterWorkInfoBean task = tasks.taskAdapter.getItem(0);
        click(tasks, R.id.tv_title_right);
        handBack(release, tasks);
        assertEquals(task.getAxtMatter().getTitle(), text(release, R.id.tv_title));

        type(release, R.id.edit_matter_title, "消防通道清理");
        type(release, R.id.edit_matter_content, "请清理2号楼消防通道杂物。");
        click(release, R.id.tv_task_level);
        AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
        find(levels.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(release, R.id.tv_end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("加急", text(release, R.id.tv_task_level));

        click(release, R.id.icon_add_contacts);
        ChooseContactsActivity contacts = next(ChooseContactsActivity.class);
        row(contacts.contentRecyclerView, 1).findViewById(R.id.ck_department).performClick();
        row(contacts.contentRecyclerView, 2).findViewById(R.id.ck_department).performClick();
        assertEquals("2人", text(contacts, R.id.tv_choose_number));
        click(contacts, R.id.btn_confirm);
        handBack(release, contacts);

        click(release, R.id.icon_upload_file);
        File attachment = file("清理要求.txt");
        shadowOf(release).receiveResult(nextIntent(com.ess.filepicker.FilePickerActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("file", attachment).putExtra("fileName", attachment.getName()));
        settle();
        click(release, R.id.commit_layout);

        assertTrue(release.isFinishing());
        JsonObject matter = Backend.find("matters", "Title", "消防通道清理");
        assertEquals(2, matter.get("MatterLevel").getAsInt());
        assertEquals(Backend.find("taskUsers", "Id", task.getId()).get("TaskId").getAsString(), matter.get("TaskId").getAsString());
        assertEquals("清理要求.txt", matter.getAsJsonArray("AxtMatterAttachList").get(0).getAsJsonObject().get("FileTitle").getAsString());
        assertEquals("[李娜, 王强]", sharesOf(matter.get("Id").getAsString()).stream().map(share -> share.get("UserName").getAsString())
                .sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void releaseWithoutTitleIsRefused() {
        ReleaseEventActivity release = startLoggedIn("zhangwei", ReleaseEventActivity.class);
        type(release, R.id.edit_matter_content, "请清理2号楼消防通道杂物。");
        click(release, R.id.commit_layout);

        assertEquals("请输入事单标题", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        assertEquals(1, Backend.table("matters").size());
    }

    @Test
    public void reportNeedsTextThenWithAPhotoIsHeldAndShownReadOnly() throws IOException {
        UserPrefs.putString("user_id", "u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterReportActivity.class).putExtra("id", "m1");
        MatterReportActivity report = Robolectric.buildActivity(MatterReportActivity.class, intent).setup().get();
        settle();
        assertEquals("电梯维修跟进", text(report, R.id.tv_title));
        click(report, R.id.upload_info);
        assertEquals("请先填写上报内容", ShadowToast.getTextOfLatestToast());

        type(report, R.id.edit_task_content, "已联系维保公司，明日完成维修。");
        report.photoAdapter.getView(0, null, report.gridPhoto).findViewById(R.id.img_add).performClick();
        settle();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file("elevator.jpg").getPath());
        shadowOf(report).receiveResult(nextIntent(PhotoActivity.class), Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", photos));
        waitFor(() -> report.photoAdapter.getUploadedFiles().size() == 1);
        assertEquals("add_image", report.photoPaths.get(1));
        click(report, R.id.upload_info);

        assertTrue(report.isFinishing());
        JsonObject share = Backend.find("matterUsers", "Id", "m1");
        assertEquals("已联系维保公司，明日完成维修。", share.get("Content").getAsString());
        assertEquals(1, share.getAsJsonArray("AxtMatterImgList").size());
        assertEquals(3, Backend.find("matters", "Id", "mt1").get("MatterStatus").getAsInt());

        MatterReportActivity reported = Robolectric.buildActivity(MatterReportActivity.class, intent).setup().get();
        settle();
        assertFalse(reported.editContent.isEnabled());
        assertEquals(View.GONE, reported.commitLayout.getVisibility());
    }

    @Test
    public void aDraftsFileIsDeletedFromTheMatterShareOnTheServer() {
        JsonObject share = Backend.find("matterUsers", "Id", "m1");
        share.getAsJsonArray("AxtMatterFileList").add(JsonParser.parseString(
                "{\"Id\": \"mf1\", \"FileTitle\": \"报价单.pdf\", \"FilePath\": \"/upload/q.pdf\", \"ImagesType\": 0}"));
        UserPrefs.putString("user_id", "u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterReportActivity.class).putExtra("id", "m1");
        MatterReportActivity report = Robolectric.buildActivity(MatterReportActivity.class, intent).setup().get();
        settle();

        row(report.uploadFileRecyclerView, 0).findViewById(R.id.icon_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        settle();

        assertEquals(0, share.getAsJsonArray("AxtMatterFileList").size());
        assertTrue(report.uploadFiles.isEmpty());
    }

    @Test
    public void sentTasksAndMattersOpenTheirDetailsAndADeletedMatterLeavesTheList() {
        MySendEventActivity sent = startLoggedIn("wangqiang", MySendEventActivity.class);
        assertEquals(3, sent.taskAdapter.getData().size());
        row(sent.mTaskRecyclerView, 0).findViewById(R.id.btn_detail).performClick();
        MySendTaskDetailActivity taskDetail = next(MySendTaskDetailActivity.class);
        assertEquals(sent.taskAdapter.getItem(0).getTitle(), text(taskDetail, R.id.tv_title));

        click(sent, R.id.tv_list_of_event);
        assertEquals("电梯维修跟进", sent.matterAdapter.getItem(0).getTitle());
        row(sent.mMatterRecyclerView, 0).findViewById(R.id.btn_detail).performClick();
        MySendMatterDetailActivity matterDetail = next(MySendMatterDetailActivity.class);
        assertEquals("电梯维修跟进", text(matterDetail, R.id.tv_title));
        assertEquals("1人", text(matterDetail, R.id.tv_not_complete_number));
        click(matterDetail, R.id.upload_info);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        settle();
        handBack(sent, matterDetail);

        assertTrue(Backend.table("matters").isEmpty());
        assertTrue(Backend.table("matterUsers").isEmpty());
        assertTrue(sent.matterAdapter.getData().isEmpty());
    }
}
