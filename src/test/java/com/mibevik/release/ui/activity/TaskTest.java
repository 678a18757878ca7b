/*
 * Robolectric tests that walk the task screens as a logged-in user: reporting a task with
 * requirement results, a file and photos, saving a draft and submitting, reviewing submitted
 * tasks, searching the review list, paging the work history, downloading attachments, showing
 * solution suggestions, and opening a submitted task read-only. Each test starts a screen, acts on
 * its views or answers the activities it starts, then checks the Backend tables by row Id, mostly
 * the taskUsers rows tu1, tu2 and tu3 and the tasks row t1. Data a screen must load is added to
 * those tables before the screen starts. Rows are found by title, popups are found in the window's
 * view tree, and picker results are delivered back as activity results.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageGridAdapter;
import app.ui.helper.DensityUtils;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.mibevik.release.R;
import com.mibevik.release.TestSupport;
import com.mibevik.release.other.AppConstant;
import com.mibevik.release.ui.dialog.AutoTextPopupWindow;
import com.mibevik.release.ui.dialog.ExamDialog;
import com.mibevik.release.ui.dialog.PhotoCommitDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskTest extends TestSupport {

    /**
     * Runs before every test, so each screen that checks camera, storage or location permission
     * finds it already granted.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Finds the taskUsers row whose Id matches. The tests use it to read TaskStatus, Content and
     * the attached lists after a screen acts, and to seed data before a screen starts.
     */
    private static JsonObject share(String id) {
        return Backend.find("taskUsers", "Id", id);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_task_list);
    }

    /** Taps the detail button of the list row with this title. */
    private static void open(Activity list, String title) {
        RecyclerView rows = list(list);
        // Only rows attached as child views are searched, so a title that is not laid out is
        // reported through fail, as if it were missing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_title);
            // The title view is checked for null first, so a child without tv_title is skipped.
            // contentEquals compares the title against the shown CharSequence without converting
            // it to a String first.
            if (text != null && title.contentEquals(text.getText())) {
                rows.getChildAt(i).findViewById(R.id.btn_detail).performClick();
                settle();
                return;
            }
        }
        fail("no row " + title);
    }

    /** The first view of this type shown in the activity's window (a popup's root). */
    private static <T extends View> T shown(Activity activity, Class<T> type) {
        // Searches from the decor view, so it finds a popup's root view only while that popup sits
        // in this activity's window.
        return find(activity.getWindow().getDecorView(), type);
    }

    /** Answers the photo picker that the caller opened with one new image. */
    private static void pickPhoto(Activity caller, String name) throws Exception {
        File image = new File(caller.getCacheDir(), name);
        // A real 40 by 30 PNG is written, so the path handed back names a file that can be decoded
        // and uploaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        answer(caller, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", picked));
    }

    @Test
    public void reportFillsARequirementAttachesAFileAndPhotosSavesADraftThenSubmits() throws Exception {
        WorkHistoryActivity history = startLoggedIn("zhangwei", WorkHistoryActivity.class);
        open(history, "消防通道巡查");
        TaskReportActivity report = next(TaskReportActivity.class);
        assertEquals("任务上报", text(report, R.id.tv_title_bar));

        RecyclerView requirements = report.findViewById(R.id.task_content_list);
        // The first requirement row's commit icon opens the PhotoCommitDialog, where the result
        // text and photos for that requirement are entered.
        requirements.getChildAt(0).findViewById(R.id.icon_commit).performClick();
        settle();
        PhotoCommitDialog form = shown(report, PhotoCommitDialog.class);
        ((TextView) form.findViewById(R.id.edit_content)).setText("通道畅通");
        GridView photos = form.findViewById(R.id.grid_photo);
        // While the dialog holds no photo, the first grid cell is the add cell.
        photos.getChildAt(0).findViewById(R.id.img_add).performClick();
        pickPhoto(report, "passage.png");
        // The upload runs asynchronously, so the test waits until the adapter holds one uploaded
        // file before it commits.
        settleUntil(() -> ((ImageGridAdapter) photos.getAdapter()).getTaskFiles().size() == 1);
        form.findViewById(R.id.btn_commit).performClick();
        settle();
        // The requirement's result is stored on the first entry of tu1's AxtTaskUserContentList,
        // together with one attachment for the photo that was picked.
        JsonObject requirement = share("tu1").getAsJsonArray("AxtTaskUserContentList").get(0).getAsJsonObject();
        assertEquals("通道畅通", requirement.get("TaskResult").getAsString());
        assertEquals(1, requirement.getAsJsonArray("AxtTaskUserContentAttachList").size());

        File plan = new File(report.getCacheDir(), "plan.txt");
        // The file must exist with content, because the screen is handed the File itself in the
        // extra "file", along with its display name.
        Files.write(plan.toPath(), "exits".getBytes());
        click(report, R.id.icon_upload_file);
        answer(report, Activity.RESULT_OK, new Intent().putExtra("file", plan).putExtra("fileName", "plan.txt"));
        ((GridView) report.findViewById(R.id.grid_photo)).getChildAt(0).findViewById(R.id.img_add).performClick();
        settle();
        ArrayList<String> picked = new ArrayList<>();
        // Eleven photos are picked in one answer, so the draft is expected to carry eleven images.
        for (int i = 0; i < 11; i++) {
            picked.add(file("exit" + i + ".jpg").getPath());
        }
        answer(report, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", picked));
        TaskReportActivity.PhotoGridAdapter grid = report.photoAdapter;
        // The grid counts the eleven picked photos plus the trailing add cell, 11 + 1 = 12, as
        // soon as the pick returns. The uploads are awaited separately through getImageBeans.
        assertEquals("the eleven photos and the add cell", 12, grid.getCount());
        settleUntil(() -> grid.getImageBeans().size() == 11);
        type(report, R.id.edit_task_content, "两处通道已清理");
        // Saving a draft closes the screen and stores TaskStatus 2 on tu1, together with the typed
        // content, the file title and the eleven images.
        click(report, R.id.save_draft);
        assertTrue(report.isFinishing());
        assertEquals(2, share("tu1").get("TaskStatus").getAsInt());
        assertEquals("两处通道已清理", share("tu1").get("Content").getAsString());
        assertEquals("plan.txt", share("tu1").getAsJsonArray("AxtTaskUserFileList").get(0).getAsJsonObject().get("FileTitle").getAsString());
        assertEquals(11, share("tu1").getAsJsonArray("AxtTaskUserImgList").size());

        // Opening the same row again loads the saved draft, so the typed content comes back.
        open(history, "消防通道巡查");
        report = next(TaskReportActivity.class);
        assertEquals("两处通道已清理", text(report, R.id.edit_task_content));
        ((RecyclerView) report.findViewById(R.id.task_content_list)).getChildAt(0).findViewById(R.id.icon_commit).performClick();
        settle();
        GridView requirementPhotos = shown(report, PhotoCommitDialog.class).findViewById(R.id.grid_photo);
        // getView builds position 1 on demand instead of reading a laid-out child. In the dialog,
        // position 0 is the saved requirement photo and position 1 is the add cell.
        requirementPhotos.getAdapter().getView(1, null, requirementPhotos).findViewById(R.id.img_add).performClick();
        // The picker's result is delivered through the shadow right here, so no settle runs
        // between the pick and the removal below.
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picture", new ArrayList<>(Collections.singletonList(file("exit.jpg").getPath()))));
        // removed at once: the main looper has not run since the pick, so its upload has not answered
        requirementPhotos.getAdapter().getView(1, null, requirementPhotos).findViewById(R.id.icon_close).performClick();
        settle();
        // The new photo is gone, and its late upload does not add it back. One saved photo plus
        // the add cell makes 2.
        assertEquals("the saved photo and the add cell, once the new photo is removed before its upload answers", 2, requirementPhotos.getCount());
        // Submitting closes the screen and sets TaskStatus 3 on both the user's share tu1 and the
        // task t1.
        click(report, R.id.upload_info);
        assertTrue(report.isFinishing());
        assertEquals(3, share("tu1").get("TaskStatus").getAsInt());
        assertEquals(3, Backend.find("tasks", "Id", "t1").get("TaskStatus").getAsInt());
    }

    @Test
    public void reviewPassesOneSubmittedTaskAndRejectsAnotherWithAReason() {
        // wangqiang opens the review list, where a row's detail button leads to the same
        // TaskReportActivity, titled for review.
        TaskExamActivity exam = startLoggedIn("wangqiang", TaskExamActivity.class);
        open(exam, "地下车库照明检查");
        TaskReportActivity review = next(TaskReportActivity.class);
        assertEquals("任务审核", text(review, R.id.tv_title_bar));
        assertEquals("B1层有三处灯管损坏，已报修。", text(review, R.id.edit_task_content));
        // On the review screen, upload_info opens an ExamDialog that passes the task. Passing sets
        // TaskStatus 4 and AuditStatus "1" on tu2.
        click(review, R.id.upload_info);
        shown(review, ExamDialog.class).findViewById(R.id.btn_exam).performClick();
        settle();
        assertTrue(review.isFinishing());
        assertEquals(4, share("tu2").get("TaskStatus").getAsInt());
        assertEquals("1", share("tu2").get("AuditStatus").getAsString());

        open(exam, "绿化带垃圾清理");
        review = next(TaskReportActivity.class);
        // On the review screen, save_draft opens the rejecting ExamDialog instead of saving a
        // draft.
        click(review, R.id.save_draft);
        ExamDialog reject = shown(review, ExamDialog.class);
        reject.findViewById(R.id.btn_exam).performClick();
        settle();
        // A rejection without a reason shows a toast and leaves tu3 at TaskStatus 3.
        assertEquals("请先填写内容", ShadowToast.getTextOfLatestToast());
        assertEquals(3, share("tu3").get("TaskStatus").getAsInt());
        ((TextView) reject.findViewById(R.id.edit_reason)).setText("垃圾未清运");
        reject.findViewById(R.id.btn_exam).performClick();
        settle();
        // With a reason, the rejection sends tu3 back to TaskStatus 2, sets AuditStatus "2" and
        // stores the reason as AuditOpinion.
        assertEquals(2, share("tu3").get("TaskStatus").getAsInt());
        assertEquals("2", share("tu3").get("AuditStatus").getAsString());
        assertEquals("垃圾未清运", share("tu3").get("AuditOpinion").getAsString());
    }

    /** Searches the exam list through WorkSearchActivity for the title and hands the filters back. */
    private static void search(TaskExamActivity exam, String title) {
        click(exam, R.id.icon_search);
        WorkSearchActivity search = next(WorkSearchActivity.class);
        type(search, R.id.edit_title, title);
        click(search, R.id.tv_search);
        // The search screen's result code is expected to equal REQUEST_SEARCH.
        assertEquals(WorkSearchActivity.REQUEST_SEARCH, shadowOf(search).getResultCode());
        handBack(exam, search);
    }

    @Test
    public void examListShowsTheSubmittedTasksFiltersThemAndShowsTheEmptyState() {
        TaskExamActivity exam = startLoggedIn("wangqiang", TaskExamActivity.class);
        // The review list starts with two submitted tasks, and each row's detail button reads as
        // the review action.
        assertEquals(2, exam.adapter.getData().size());
        assertEquals("审核任务", text(list(exam).getChildAt(0), R.id.btn_detail));

        // The fragment typed here matches one title, so one row remains. The second search matches
        // none.
        search(exam, "车库");
        assertEquals(1, exam.adapter.getData().size());
        assertEquals("地下车库照明检查", exam.adapter.getData().get(0).getAxtTask().getTitle());

        search(exam, "电梯");
        assertEquals(0, exam.adapter.getData().size());
        // With no rows left, the first TextView inside the list is the empty state, and it shows
        // the hint_layout_no_data string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_layout_no_data),
                find(list(exam), TextView.class).getText().toString());
    }

    @Test
    public void workHistoryPagesTheTasksAndShowsTheMattersTab() {
        // Ten copies of tu1 with new Ids are added before the screen starts. The first load then
        // shows 10 rows, and clicking the last position loads page 2, which raises the data to 12
        // and taskPage to 2.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = share("tu1").deepCopy();
            copy.addProperty("Id", "tu1-" + i);
            Backend.table("taskUsers").add(copy);
        }
        WorkHistoryActivity history = startLoggedIn("zhangwei", WorkHistoryActivity.class);
        assertEquals(10, history.adapter.getData().size());
        RecyclerView rows = list(history);
        rows.scrollToPosition(history.adapter.getItemCount() - 1);
        settle();
        rows.findViewHolderForAdapterPosition(history.adapter.getItemCount() - 1).itemView.performClick();
        settle();
        assertEquals(12, history.adapter.getData().size());
        assertEquals(2, history.taskPage);

        // The matters tab holds one item, and opening it starts MatterReportActivity rather than a
        // task report.
        click(history, R.id.tv_list_of_event);
        assertEquals(1, history.adapter.getData().size());
        assertEquals("电梯维修跟进", history.adapter.getData().get(0).getAxtTask().getTitle());
        open(history, "电梯维修跟进");
        nextIntent(MatterReportActivity.class);
    }

    /** Uploads a file to the stand-in as an attachment of task t1 and answers its bytes. */
    private static byte[] attach(String name) throws Exception {
        byte[] bytes = ("content of " + name).getBytes();
        // A multipart form with one part named "file" carries the bytes, and no media type is
        // given for the part.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(null, bytes)).build();
        String answer = EasyConfig.getInstance().getClient().newCall(new Request.Builder()
                .url(Backend.start() + "/axt/axtTaskUser/upload").post(body).build()).execute().body().string();
        // The upload's JSON answer carries the stored file as the first element of Data. That
        // object is appended to task t1's AxtTaskAttachList, so the report screen lists it as an
        // attachment.
        JsonObject file = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("Data").get(0).getAsJsonObject();
        Backend.find("tasks", "Id", "t1").getAsJsonArray("AxtTaskAttachList").add(file);
        return bytes;
    }

    @Test
    public void attachmentsDownloadAllAndReportedImagesOpenInTheViewer() throws Exception {
        byte[] plan = attach("plan.txt");
        byte[] map = attach("map.pdf");
        JsonObject image = new JsonObject();
        image.addProperty("Id", "img1");
        image.addProperty("FilePath", "upload/1/door.png");
        share("tu1").getAsJsonArray("AxtTaskUserImgList").add(image);
        WorkHistoryActivity history = startLoggedIn("zhangwei", WorkHistoryActivity.class);
        open(history, "消防通道巡查");
        TaskReportActivity report = next(TaskReportActivity.class);

        // "Download all" asks for confirmation first. After confirming, the test waits until
        // map.pdf reaches its full length in AppConstant.FILE_DIR, then compares plan.txt byte for
        // byte.
        click(report, R.id.tv_all_download);
        confirm(ShadowDialog.getLatestDialog());
        settleUntil(() -> new File(AppConstant.FILE_DIR, "map.pdf").length() == map.length);
        assertArrayEquals(plan, Files.readAllBytes(new File(AppConstant.FILE_DIR, "plan.txt").toPath()));

        ((GridView) report.findViewById(R.id.grid_photo)).getChildAt(0).findViewById(R.id.img_add).performClick();
        settle();
        Intent viewer = nextIntent(ImageActivity.class);
        assertEquals(Backend.start() + "/upload/1/door.png", viewer.getStringArrayListExtra("picture").get(0));
        assertEquals(0, viewer.getIntExtra("index", -1));
    }

    @Test
    public void suggestionsAreSearchedAmongAllSolutionsWhenTheTaskDetailIsNotThere() {
        // No taskUsers row has the Id "tu-deleted", so the screen has no task detail and the
        // suggestions come from all solutions, with s1 first.
        TaskReportActivity report = start(TaskReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskReportActivity.class).putExtra("id", "tu-deleted"));
        type(report, R.id.edit_task_content, "通道杂物");
        click(report, R.id.tv_show_popup);
        // Runs delayed main-looper work due within 200 ms, so the popup's scheduled work happens
        // before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
        assertTrue(shown(report, AutoTextPopupWindow.class).isShown());
        assertEquals("s1", report.solutionDetails.get(0).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void aSubmittedTaskOpensReadOnlyAndAReportWithoutTextIsNotSent() {
        JsonArray records = share("tu2").getAsJsonArray("TaskUserOperateRecordList");
        // tu2 gets two operate records. The first lists a requirement. The second has a long text,
        // so its title wraps past two lines.
        records.add(JsonParser.parseString("{\"CreateTime\": \"2024-06-02 10:00:00\", \"OperateUserName\": \"张伟\", \"OperateTypeText\": \"上报\","
                + " \"TaskUserOperateContentList\": [{\"TaskContext\": \"B1层照明\"}]}"));
        records.add(JsonParser.parseString("{\"CreateTime\": \"2024-06-03 10:00:00\", \"OperateUserName\": \"王强\","
                + " \"OperateTypeText\": \"审核退回：请补拍B1层三处损坏灯管的照片，并写明报修单号和预计修复时间\"}"));
        WorkHistoryActivity history = startLoggedIn("zhangwei", WorkHistoryActivity.class);
        open(history, "地下车库照明检查");
        TaskReportActivity submitted = next(TaskReportActivity.class);
        // A submitted task opens read-only: the commit bar is gone and the content field is
        // disabled.
        assertEquals(View.GONE, submitted.findViewById(R.id.commit_layout).getVisibility());
        assertFalse(submitted.findViewById(R.id.edit_task_content).isEnabled());

        RecyclerView events = layOut(submitted.findViewById(R.id.task_event_list));
        RecyclerView.ViewHolder recycled = events.findViewHolderForAdapterPosition(0);
        View review = events.findViewHolderForAdapterPosition(1).itemView;
        ((RecyclerView.Adapter) events.getAdapter()).bindViewHolder(recycled, 1);
        layOut(recycled.itemView);
        // Runs delayed main-looper work due within 300 ms, so any height set after layout has been
        // applied before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView title = review.findViewById(R.id.tv_title);
        assertTrue(title.getLineCount() > 2);
        // The expected height is 88 dp plus 24 dp for each line past two. For example, 4 lines
        // give 88 + 2 × 24 = 136 dp.
        assertEquals("a title on three lines or more makes the row higher", DensityUtils.dp2px(submitted, 88)
                + (title.getLineCount() - 2) * DensityUtils.dp2px(submitted, 24), review.getLayoutParams().height);
        assertEquals("a row that showed requirements is as high as a new one", review.getLayoutParams().height,
                recycled.itemView.getLayoutParams().height);

        open(history, "消防通道巡查");
        TaskReportActivity report = next(TaskReportActivity.class);
        click(report, R.id.upload_info);
        // tu1 has no report text, so submitting shows a toast, keeps the screen open and leaves
        // TaskStatus at 1.
        assertEquals("请先填写上报内容", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(1, share("tu1").get("TaskStatus").getAsInt());
    }

    @Test
    public void matterSearchSendsTheCompleteStatusAsMattersCountItAndBackClearsTheFilters() {
        WorkHistoryActivity history = startLoggedIn("zhangwei", WorkHistoryActivity.class);
        click(history, R.id.tv_list_of_event);
        click(history, R.id.search_layout);
        WorkSearchActivity search = next(WorkSearchActivity.class);
        click(search, R.id.status_complete);
        click(search, R.id.tv_search);
        // Choosing "complete" on the matters tab sends taskStatus 3. The one matter does not match
        // it, so the list comes back empty.
        assertEquals(3, shadowOf(search).getResultIntent().getIntExtra("taskStatus", 0));
        handBack(history, search);
        assertEquals(0, history.adapter.getData().size());

        click(history, R.id.search_layout);
        search = next(WorkSearchActivity.class);
        click(search, R.id.status_complete);
        // Leaving with the back button after choosing a status clears the filters, so the list
        // shows the one matter again.
        search.onBackPressed();
        handBack(history, search);
        assertEquals(1, history.adapter.getData().size());
        assertEquals("电梯维修跟进", history.adapter.getData().get(0).getAxtTask().getTitle());
    }
}
