/*
 * Shows the list of tasks or events for the user stored under user_id, and switches between the
 * two with the tab views. searchType chooses whether loadTaskList or loadEventList runs. Each mode
 * keeps its own page number and its own filter fields. A tab switch, a pull-to-refresh or a
 * returned search resets the current page to 1 before loading. Further pages are left to
 * WorkHistoryLoadMoreListener, which is given this activity.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.http.request.ListMatterUserByUserRequest;
import app.http.request.UserTaskListRequest;
import app.adapter.TaskWorkAdapter;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 工作历史记录Activity，用于显示和管理任务和事件列表
 * 实现了下拉刷新、加载更多、搜索等功能
 * 支持任务和事件两种模式的切换显示
 */
public final class WorkHistoryActivity extends MyActivity {

    /** 任务类型常量 */
    public static final int TYPE_TASK = 0;
    /** 事件类型常量 */
    public static final int TYPE_EVENT = 1;

    /** 工作任务适配器，用于列表数据展示 */
    TaskWorkAdapter adapter;

    /** 下拉刷新控件 */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /** 任务列表RecyclerView */
    @BindView(R.id.rv_task_list)
    WrapRecyclerView mTaskRecyclerView;
    /** 任务选项卡 */
    @BindView(R.id.tv_task)
    TextView tvTask;
    /** 事件列表选项卡 */
    @BindView(R.id.tv_list_of_event)
    TextView tvListOfEvent;
    /** 顶部提示文本 */
    @BindView(R.id.tv_test_hint)
    TextView tvTopHint;
    /** 当前搜索类型 0 表示任务, 1 表示事件 */
    Integer searchType = TYPE_TASK;
    /** 任务列表当前页码 */
    int taskPage = 1;
    /** 事件列表当前页码 */
    int eventPage = 1;
    // 搜索筛选相关字段
    private String startTime = "";
    private String endTime = "";
    private String taskTitle = "";
    /**
     * Level and status stay null until a search sets them, and null is passed straight to the
     * request builder.
     */
    private Integer taskLevel = null;
    private Integer taskStatus = null;
    /**
     * Event filters are kept apart from task filters, so switching tabs keeps each mode's last
     * search. The event request has no time filter, so startTime and endTime apply only to tasks.
     */
    private String eventTitle = "";
    private Integer eventLevel = null;
    private Integer eventStatus = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_history;
    }

    /**
     * 启动搜索页面
     */
    private void startSearch() {
        Intent intent = new Intent(this, WorkSearchActivity.class);
        intent.putExtra("searchType", searchType);
        // The result is handled only when data is non-null and the code is
        // WorkSearchActivity.REQUEST_SEARCH. That screen returns this code from its back key too,
        // so backing out also resets the filters here.
        startActivityForResult(intent, (resultCode, data) -> {
            if (data != null && resultCode == WorkSearchActivity.REQUEST_SEARCH) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                // searchType is taken from the result and defaults to TYPE_TASK.
                // WorkSearchActivity sends back its own searchType field.
                searchType = data.getIntExtra("searchType", TYPE_TASK);
                // Both page counters restart at 1 because the filters changed, even though only
                // one list is reloaded.
                taskPage = 1;
                eventPage = 1;
                if (searchType == TYPE_TASK) {
                    taskTitle = data.getStringExtra("title");
                    taskLevel = (Integer) data.getSerializableExtra("taskLevel");
                    taskStatus = (Integer) data.getSerializableExtra("taskStatus");
                    loadTaskList();
                } else {
                    eventTitle = data.getStringExtra("title");
                    // The event level and status arrive under the task keys. getSerializableExtra
                    // keeps a null level as null.
                    eventLevel = (Integer) data.getSerializableExtra("taskLevel");
                    eventStatus = (Integer) data.getSerializableExtra("taskStatus");
                    loadEventList();
                    
                }
            }
        });
    }

    /**
     * 设置加载更多监听器
     */
    private void setupLoadMore() {
        // Auto load is off, and a first page that does not fill the screen offers no load more.
        // Extra pages therefore load only when the user triggers the load-more view.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new WorkHistoryLoadMoreListener(this));
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 初始化RecyclerView和适配器
     */
    private void initRecyclerView() {
        adapter = new TaskWorkAdapter(R.layout.item_work_task, 2);

        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupLoadMore();
        adapter.setAnimationEnable(true);
        // Items replay the scale-in animation each time they are bound, not only on first display.
        adapter.setAnimationFirstOnly(false);
        // 添加动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        mTaskRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // searchType, not the tab styling, decides which list the refresh reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (searchType == TYPE_EVENT) {
                eventPage = 1;
                loadEventList();
            } else {
                taskPage = 1;
                loadTaskList();
            }
        });
    }

    /**
     * 初始化数据，加载任务列表
     */
    @Override
    protected void initData() {
        // The first load uses task mode, page 1 and empty filters.
        loadTaskList();
    }

    /**
     * 初始化视图，设置点击事件监听器
     */
    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_task, R.id.tv_list_of_event, R.id.search_layout, R.id.tv_title);
        initRecyclerView();
    }

    /**
     * 切换到事件列表
     */
    private void switchToEvent() {
        // The mode and page are set, and the adapter is switched, before the load runs. This way
        // the request reads page 1.
        searchType = TYPE_EVENT;
        eventPage = 1;
        adapter.setMode(searchType);
        tvTask.setTextSize(16);
        tvListOfEvent.setTextSize(18);
             // 设置选中状态
        tvListOfEvent.setTextColor(getResources().getColor(R.color.TextColorBlue));
        tvListOfEvent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvTask.setTextColor(getResources().getColor(R.color.color_8A9099));
        // 更新底部指示器
        tvTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        tvListOfEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
            getResources().getDrawable(R.drawable.blue_line));
        loadEventList();
        tvTopHint.setHint(R.string.matter_search_hint);
    }

    /**
     * 切换到任务列表
     */
    private void switchToTask() {
        tvTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
            getResources().getDrawable(R.drawable.blue_line));
        tvListOfEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvTask.setTextColor(getResources().getColor(R.color.TextColorBlue));
        tvListOfEvent.setTextColor(getResources().getColor(R.color.color_8A9099));
        tvTask.setTextSize(18);
        tvListOfEvent.setTextSize(16);
        tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvListOfEvent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        searchType = TYPE_TASK;
        taskPage = 1;
        adapter.setMode(searchType);
        loadTaskList();
    }

    /**
     * 显示空数据视图
     */
    final void showEmptyView() {
        // This method is package-private, so other classes in this package can call it.
        adapter.setEmptyView(R.layout.empty_layout);
    }

    /**
     * 加载任务列表数据
     */
    public void loadTaskList() {
        // Sends the task filters with the current taskPage, so callers must set taskPage first.
        // The activity is passed both as the callback's owner and as its HTTP listener.
        EasyHttp.get(this)
            .api(new UserTaskListRequest()
                .setUserId(UserPrefs.getString("user_id"))
                .setCurrent(taskPage)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setTaskLevel(taskLevel)
                .setTitle(taskTitle)
                .setTaskStatus(taskStatus))
            .request(new WorkHistoryTaskCallback(this, this));
    }

    /**
     * 加载事件列表数据
     */
    public void loadEventList() {
        // Unlike the task request, this one carries no start or end time.
        EasyHttp.get(this)
            .api(new ListMatterUserByUserRequest()
                .setMatterLevel(eventLevel)
                .setMatterStatus(eventStatus)
                .setTitle(eventTitle)
                .setUserId(UserPrefs.getString("user_id"))
                .setCurrent(eventPage))
            .request(new MatterWorkHistoryCallback(this, this));
    }

    /**
     * 处理点击事件
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_list_of_event:
                switchToEvent();
                break;
            case R.id.tv_task:
                switchToTask();
                break;
            case R.id.search_layout:
                startSearch();
                break;
        }
    }
}
