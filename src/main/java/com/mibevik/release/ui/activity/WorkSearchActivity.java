/*
 * Filter screen for a work list. initData shows or hides the date, level and status rows according
 * to searchType. Tapping a tab stores the matching constant in selectedStatus or selectedLevel and
 * restyles its group through selectTab. The search button and the back key both finish through
 * returnResult, which packs title, times, level, status and searchType into an intent under result
 * code REQUEST_SEARCH. Status values are remapped for event and exam searches before they are
 * sent.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.dialog.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public final class WorkSearchActivity extends MyActivity {

    // 搜索类型常量
    public static final int SEARCH_TYPE_TASK = 0;
    /**
     * Values 0 to 4 choose the layout branch in initData. The values 0 and 1 match
     * WorkHistoryActivity.TYPE_TASK and TYPE_EVENT.
     */
    public static final int SEARCH_TYPE_EVENT = 1;
    public static final int SEARCH_TYPE_TRAINING = 2;
    public static final int SEARCH_TYPE_EXAM = 3;
    public static final int SEARCH_TYPE_NOTICE = 4;
    /**
     * The status codes sent back are: all 0, not started 1, doing 2, exam 3, complete 4.
     */
    private static final Integer STATUS_ALL = 0;
    private static final Integer STATUS_DOING = 2;
    private static final Integer STATUS_COMPLETE = 4;
    private static final Integer STATUS_EXAM = 3;
    private static final Integer STATUS_NOT_START = 1;
    /**
     * A null level means no level filter. The other level constants reuse the status Integers, so
     * common is 1, worry 2 and best worry 3.
     */
    private static final Integer LEVEL_ALL = null;
    private static final Integer LEVEL_COMMON = STATUS_NOT_START;
    private static final Integer LEVEL_WORRY = STATUS_DOING;
    private static final Integer LEVEL_BEST_WORRY = STATUS_EXAM;
    private static final Integer DEFAULT_STATUS = STATUS_ALL;
    private static final Integer DEFAULT_LEVEL = LEVEL_COMMON;
    private static final Integer DEFAULT_WORRY_LEVEL = LEVEL_WORRY;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.category_task)
    TextView tvCategoryTask;
    @BindView(R.id.category_work)
    TextView tvCategoryWork;
    @BindView(R.id.category_all)
    TextView tvCategoryAll;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.level_common)
    TextView tvLevelCommon;
    @BindView(R.id.level_worry)
    TextView tvLevelWorry;
    @BindView(R.id.level_best_worry)
    TextView tvLevelBestWorry;
    @BindView(R.id.level_all)
    TextView tvLevelAll;
    @BindView(R.id.status_not_start)
    TextView tvStatusNotStart;
    @BindView(R.id.status_doing)
    TextView tvStatusDoing;
    @BindView(R.id.status_exam)
    TextView tvExam;
    @BindView(R.id.status_complete)
    TextView tvStatusComplete;
    @BindView(R.id.status_all)
    TextView tvStatusAll;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.level_layout)
    LinearLayout levelLayout;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    /**
     * This is used as the result code, not a request code. WorkHistoryActivity checks for it
     * before reading the extras.
     */
    public static final int REQUEST_SEARCH = 19;
    /**
     * Each list holds one tab group, filled in initView, so selectTab can reset the whole group at
     * once.
     */
    private List<TextView> statusViews = new ArrayList<>();
    private List<TextView> levelViews = new ArrayList<>();
    private List<TextView> categoryViews = new ArrayList<>();
    /**
     * These start as all statuses and no level filter until a tab is tapped.
     */
    private Integer selectedStatus = STATUS_ALL;
    private Integer selectedLevel = LEVEL_ALL;
    /**
     * These fields are package-private, so other classes in this package can reach them.
     * returnResult sends only startTime and endTime.
     */
    String startDate = "";
    String endDate = "";
    String startTime = "";
    String endTime = "";
    private String title = "";
    private int searchType;

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        // selectedLevel is an Integer, so it is stored as a Serializable and may be null.
        intent.putExtra("taskLevel", selectedLevel);
        // For event and exam searches, complete (4) is sent as 3 and every other status as a plain
        // int. For example, an event search with Complete tapped returns taskStatus 3. Other
        // search types send the Integer unchanged.
        if (searchType == SEARCH_TYPE_EVENT || searchType == SEARCH_TYPE_EXAM) {
            if (selectedStatus.intValue() == STATUS_COMPLETE.intValue()) {
                intent.putExtra("taskStatus", SEARCH_TYPE_EXAM);
            } else {
                intent.putExtra("taskStatus", selectedStatus.intValue());
            }
        } else {
            intent.putExtra("taskStatus", selectedStatus);
        }
        // The title is read from the field at return time, so typed text needs no separate
        // handler.
        intent.putExtra("title", editTitle.getText().toString());
        intent.putExtra("searchType", searchType);
        setResult(REQUEST_SEARCH, intent);
        finish();
    }

    /**
     * The type is 0 when opened from the start-time view and 1 when opened from the end-time view.
     * DateSelectCallback receives it along with this activity.
     */
    private void showDatePicker(int type) {
        new DatePickerDialog.Builder(this)
                .setTitle("选择日期")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .showYear()
                .showMonth()
                .showDay()
                .setListener(new DateSelectCallback(this, type))
                .showMonth()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_search;
    }

    @Override
    protected void initData() {
        // Any searchType outside 1 to 4, including 0 for tasks, takes the final branch, which
        // shows the time row and the doing and exam tabs.
        searchType = getInt("searchType");
        if (searchType == SEARCH_TYPE_EVENT) {
            // An event search hides the date row and the doing and exam status tabs.
            timeLayout.setVisibility(View.GONE);
            tvStatusDoing.setVisibility(View.GONE);
            tvExam.setVisibility(View.GONE);
            editTitle.setHint(R.string.matter_search_hint);
        } else if (searchType == SEARCH_TYPE_TRAINING) {
            tvExam.setVisibility(View.VISIBLE);
            editTitle.setHint(R.string.task_search_hint);
            statusLayout.setVisibility(View.GONE);
            tvStatusText.setVisibility(View.GONE);
            tvExam.setVisibility(View.GONE);
            tvStatusDoing.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        } else if (searchType == SEARCH_TYPE_EXAM) {
            timeLayout.setVisibility(View.GONE);
            tvStatusDoing.setVisibility(View.VISIBLE);
            tvExam.setVisibility(View.GONE);
            editTitle.setHint(R.string.matter_search_hint);
        } else if (searchType == SEARCH_TYPE_NOTICE) {
            // A notice search hides only the status and level rows and leaves the hint unchanged.
            statusLayout.setVisibility(View.GONE);
            levelLayout.setVisibility(View.GONE);
        } else {
            tvExam.setVisibility(View.VISIBLE);
            editTitle.setHint(R.string.task_search_hint);
            tvStatusDoing.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.status_all, R.id.status_doing, R.id.status_complete, R.id.status_exam, R.id.status_not_start,
                R.id.level_all, R.id.level_common, R.id.level_worry, R.id.level_best_worry, R.id.category_all,
                R.id.category_task, R.id.category_work, R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time);
        // Every tappable tab of a group must be in its list, or selectTab will not reset it.
        statusViews.add(tvStatusAll);
        statusViews.add(tvStatusDoing);
        statusViews.add(tvStatusComplete);
        statusViews.add(tvExam);
        statusViews.add(tvStatusNotStart);
        levelViews.add(tvLevelAll);
        levelViews.add(tvLevelCommon);
        levelViews.add(tvLevelWorry);
        levelViews.add(tvLevelBestWorry);
        categoryViews.add(tvCategoryAll);
        categoryViews.add(tvCategoryTask);
        categoryViews.add(tvCategoryWork);
        // Posted so that tvStatusAll has been measured when the exam tab takes its width.
        tvExam.post(new ExamWidthSyncTask(this));
    }

    @Override
    public void onBackPressed() {
        // The back key also returns a result. Level and status become 0, the title and times are
        // emptied, and then returnResult sends them and finishes.
        selectedLevel = selectedStatus = SEARCH_TYPE_TASK;
        editTitle.setText("");
        startTime = "";
        endTime = "";
        returnResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Status and level taps store their constant and highlight the tab. Category taps only
        // change the highlighting, since returnResult sends no category.
        switch (view.getId()) {
            case R.id.tv_start_time:
                showDatePicker(0);
                break;
            case R.id.tv_end_time:
                showDatePicker(1);
                break;
            case R.id.status_all:
                selectedStatus = STATUS_ALL;
                selectTab(statusViews, tvStatusAll);
                break;
            case R.id.status_doing:
                selectedStatus = STATUS_DOING;
                selectTab(statusViews, tvStatusDoing);
                break;
            case R.id.status_complete:
                selectedStatus = STATUS_COMPLETE;
                selectTab(statusViews, tvStatusComplete);
                break;
            case R.id.status_exam:
                selectedStatus = STATUS_EXAM;
                selectTab(statusViews, tvExam);
                break;
            case R.id.status_not_start:
                selectedStatus = STATUS_NOT_START;
                selectTab(statusViews, tvStatusNotStart);
                break;
            case R.id.level_all:
                selectedLevel = LEVEL_ALL;
                selectTab(levelViews, tvLevelAll);
                break;
            case R.id.level_common:
                selectedLevel = LEVEL_COMMON;
                selectTab(levelViews, tvLevelCommon);
                break;
            case R.id.level_worry:
                selectedLevel = LEVEL_WORRY;
                selectTab(levelViews, tvLevelWorry);
                break;
            case R.id.level_best_worry:
                selectedLevel = LEVEL_BEST_WORRY;
                selectTab(levelViews, tvLevelBestWorry);
                break;
            case R.id.category_task:
                selectTab(categoryViews, tvCategoryTask);
                break;
            case R.id.category_work:
                selectTab(categoryViews, tvCategoryWork);
                break;
            case R.id.category_all:
                selectTab(categoryViews, tvCategoryAll);
                break;
            case R.id.tv_search:
                returnResult();
                break;
        }
    }

    /**
     * Resets every view in the group to the grey style, then gives selectItem the blue style. If
     * selectItem belongs to the group, exactly one tab looks selected.
     */
    private void selectTab(List<TextView> selectGroup, TextView selectItem) {
        for (TextView tv : selectGroup) {
            tv.setBackgroundResource(R.drawable.bg_text_rounded_grey);
            tv.setTextColor(getResources().getColor(R.color.color_999999));
        }
        selectItem.setTextColor(getResources().getColor(R.color.TextColorBlue));
        selectItem.setBackgroundResource(R.drawable.bg_text_rounded_blue_15);
    }
}
