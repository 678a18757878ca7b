/*
 * Shows two paged lists of items the user has published, tasks and matters, in one screen whose
 * two headers act as tabs and swap which WrapRecyclerView is visible. The task list is loaded
 * first through loadData, and its header starts as the selected one. Each list keeps its own page
 * index and its own filter fields. A search result writes those fields, resets both page indexes
 * to 1 and reloads the list chosen by searchType. searchType is the shared switch: 0 means the
 * task list, and the swipe refresh reloads the matter list for any other value.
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

import app.http.request.MatterPageRequest;
import app.http.request.TaskPageRequest;
import app.adapter.MySendMatterAdapter;
import app.adapter.MySendTaskAdapter;
import com.app.main.ui.animation.ItemAnimation;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MySendTaskListBean;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MySendEventActivity extends MyActivity {
    // 我发布的列表

    @BindView(R.id.tv_task)
    TextView tvTask;

    @BindView(R.id.tv_list_of_event)
    TextView tvListOfEvent;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_task_list)
    WrapRecyclerView mTaskRecyclerView;

    @BindView(R.id.rv_matter_list)
    WrapRecyclerView mMatterRecyclerView;

    /**
     * Both adapters are created in initViews; the load and empty-view methods dereference them, so
     * they must exist before those run.
     */
    MySendTaskAdapter taskAdapter;
    MySendMatterAdapter matterAdapter;

    public static final int TYPE_TASK = 0;

    public static final int TYPE_EVENT = 1;

    /**
     * Page numbers sent as the request's current page; they start at 1 and go back to 1 on tab
     * taps and search results.
     */
    int pageIndex = 1;
    int matterPageIndex = 1;

    private String startTime = "";
    private String endTime = "";
    /**
     * The filters stay null or empty until a search result fills them. Tab taps leave them as they
     * are, so a later load still applies the last search.
     */
    private Integer taskLevel = null;
    private Integer taskStatus = null;
    private String matterTitle =  "";
    private Integer eventLevel = null;
    private Integer eventStatus = null;

    /**
     * 0 selects the task list. Tapping the matter header sets 3, and a search result stores
     * whatever int the search screen returns.
     */
    Integer searchType = 0;

    private String taskTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_send_event;
    }

    @Override
    protected void loadData() {
        loadTaskList();
    }

    @Override
    protected void initViews() {
        // tv_title is wired here too; onClick treats a tap on it as leaving the screen.
        setOnClickListener(R.id.tv_task, R.id.tv_list_of_event, R.id.icon_search, R.id.tv_title);

        // Task list setup also installs the swipe-to-refresh handler that serves both lists.
        initTaskList();
        initMatterList();
    }

    /**
     * The load-more listener advances matterPageIndex and loads that page of the matter list.
     */
    private void initMatterRefresh() {
        matterAdapter.getLoadMoreModule().setOnLoadMoreListener(new MySendEventLoadMoreListener(this));
        // With auto load-more and the not-full-page option both off, reaching the end of a short
        // first page does not fire the listener on its own.
        matterAdapter.getLoadMoreModule().setAutoLoadMore(false);
        matterAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initMatterList () {
        matterAdapter = new MySendMatterAdapter(R.layout.item_choose_task);
        mMatterRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initMatterRefresh();

        matterAdapter.setAnimationEnable(true);
        matterAdapter.setAnimationFirstOnly(false);
        matterAdapter.setAdapterAnimation(new ItemAnimation());

        // Only taps on the detail button react. A result code of 1001 from the detail screen
        // reloads the matter list so its changes show up.
        matterAdapter.setOnItemChildClickListener(new MySendEventChildClickListener(this));
        mMatterRecyclerView.setAdapter(matterAdapter);
    }

    private void initTaskRefresh() {
        // Task paging uses the same load-more settings as the matter list.
        taskAdapter.getLoadMoreModule().setOnLoadMoreListener(new SendEventLoadMoreListener(this));
        taskAdapter.getLoadMoreModule().setAutoLoadMore(false);
        taskAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initTaskList () {
        taskAdapter = new MySendTaskAdapter(R.layout.item_work_task);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initTaskRefresh();

        taskAdapter.setAnimationEnable(true);
        taskAdapter.setAnimationFirstOnly(false);
        taskAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);

        // Only the detail button reacts: it opens MySendTaskDetailActivity with the row's id. A
        // result code of 1000 reloads the task list with the current filters and pageIndex.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MySendTaskListBean bean = (MySendTaskListBean) adapter.getItem(position);
            if (view.getId() == R.id.btn_detail) {
                Intent intent = new Intent();
                intent.setClass(MySendEventActivity.this, MySendTaskDetailActivity.class);
                intent.putExtra( "id", bean.getId() );
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == 1000) {
                        loadTaskList();
                    }
                });
            }
        });
        mTaskRecyclerView.setAdapter(taskAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        // searchType is read at each pull, so the refresh follows whichever list the last header
        // tap or search selected.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (searchType == 0) {
                loadTaskList();
            } else {
                loadEventList();
            }
        });
    }

    /**
     * Both helpers set the same empty_layout as their adapter's empty view.
     */
    final void showMatterEmpty() {
        matterAdapter.setEmptyView(R.layout.empty_layout);
    }

    final void showTaskEmpty() {
        taskAdapter.setEmptyView(R.layout.empty_layout);
    }

    /**
     * Builds a matter page request from the matter filters and matterPageIndex; startTime and
     * endTime are not sent for matters. MySendMatterListSubscriber gets this activity in both
     * arguments.
     */
    public void loadEventList() {
        EasyHttp.get(this)
                .api(new MatterPageRequest()
                        .setMatterLevel(eventLevel)
                        .setMatterStatus(eventStatus)
                        .setTitle(matterTitle)
                        .setCurrent(matterPageIndex))
                .request(new MySendMatterListSubscriber(this, this));
    }


    /**
     * Task counterpart of loadEventList: sends pageIndex, the date range, level, title and status.
     */
    public void loadTaskList() {
        EasyHttp.get(this)
                .api(new TaskPageRequest()
                        .setCurrent(pageIndex)
                        .setStartTime(startTime)
                        .setEndTime(endTime)
                        .setTaskLevel(taskLevel)
                        .setTitle(taskTitle)
                        .setTaskStatus(taskStatus))
                .request(new MySendTaskListSubscriber(this, this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.icon_search:
                intent = new Intent(this, WorkSearchActivity.class);
                // The current searchType is passed to the search screen, and the one it returns
                // decides which list is reloaded.
                intent.putExtra("searchType", searchType);
                startActivityForResult(intent,  (resultCode, data) -> {
                    // Only a non-null result with code WorkSearchActivity.REQUEST_SEARCH applies.
                    // The date range is stored whatever the type, but only the task request sends
                    // it. A matter search also reads its level and status from the "taskLevel" and
                    // "taskStatus" keys.
                    if (data != null && resultCode == WorkSearchActivity.REQUEST_SEARCH) {
                        startTime = data.getStringExtra("startTime");
                        endTime = data.getStringExtra("endTime");
                        searchType = data.getIntExtra( "searchType", 0 );
                        // Both indexes go back to 1 so the filtered results start from their first
                        // page.
                        pageIndex = 1;
                        matterPageIndex = 1;
                        if (searchType == 0) {
                            taskTitle = data.getStringExtra("title");
                            taskLevel = (Integer) data.getSerializableExtra("taskLevel");
                            taskStatus = (Integer) data.getSerializableExtra("taskStatus");
                            loadTaskList();
                        } else {
                            matterTitle = data.getStringExtra("title");
                            eventLevel = (Integer) data.getSerializableExtra("taskLevel");
                            eventStatus = (Integer) data.getSerializableExtra("taskStatus");
                            loadEventList();
                        }
                    }
                });
                break;

                case R.id.tv_list_of_event:
                    // 切换标签样式
                    searchType = 3;
                    matterPageIndex = 1;
                    tvTask.setTextSize(16);
                    tvListOfEvent.setTextSize(18);
                    tvListOfEvent.setTextColor(getResources().getColor(R.color.TextColorBlue));
                    tvListOfEvent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvTask.setTextColor(getResources().getColor(R.color.color_8A9099));
                    tvTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvListOfEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.blue_line));
                    // The first matter page is requested, then the two lists swap visibility.
                    loadEventList();
                    mTaskRecyclerView.setVisibility(View.GONE);
                    mMatterRecyclerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.tv_task:
                    tvTask.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.blue_line));
                    tvListOfEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvTask.setTextColor(getResources().getColor(R.color.TextColorBlue));
                    tvListOfEvent.setTextColor(getResources().getColor(R.color.color_8A9099));
                    tvTask.setTextSize(18);
                    tvListOfEvent.setTextSize(16);
                    tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvListOfEvent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // Switching back resets only pageIndex; matterPageIndex is reset the next time
                    // the matter header is tapped.
                    searchType = 0;
                    pageIndex = 1;
                    loadTaskList();
                    mTaskRecyclerView.setVisibility(View.VISIBLE);
                    mMatterRecyclerView.setVisibility(View.GONE);
                    break;

                case R.id.tv_title:
                    finish();
                    break;

            default:
        }
    }


}
