/*
 * Shows the signed-in user's exam tasks as a paged list, with pull-to-refresh, manual load-more
 * and a search screen for filtering. requestTaskList builds each request from the shared page
 * number and filter fields, and its result goes to TaskExamCallback. The refresh listener, the
 * load-more listener and the callback each receive this activity. A search result replaces the
 * filters and resets the page before reloading.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.adapter.TaskWorkAdapter;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;
import app.http.request.UserTaskListRequest;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 考卷
 */
public final class TaskExamActivity extends MyActivity {

    /**
     * Page number sent as the request's current value; it starts at 1, and a new search resets it
     * to 1.
     */
    int page = 1;

    /**
     * These filters start blank or null, are sent with every request, and change only when a
     * search result comes back.
     */
    private String startTime = "";
    private String endTime = "";
    private Integer taskLevel = null;
    private String title = "";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_task_list)
    WrapRecyclerView mTaskRecyclerView;

    TaskWorkAdapter adapter;

    private void setAdapterListeners() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new TaskExamLoadMoreListener(this));
        // Load-more runs only when explicitly triggered, not automatically, and never when the
        // first page does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initAdapter() {
        // The adapter's type argument 3 matches the task type 3 that requestTaskList sends.
        adapter = new TaskWorkAdapter(R.layout.item_work_task, 3);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapterListeners();
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        mTaskRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new TaskExamRefreshListener(this));
    }

    final void showEmptyView() {
        // Shows the empty layout in place of list rows.
        adapter.setEmptyView(R.layout.empty_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_exam;
    }

    @Override
    protected void initView() {
        // Both ids are routed to onClick below.
        setOnClickListener(new int[]{R.id.icon_search,
                R.id.tv_title});

        initAdapter();
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and the blank default filters.
        requestTaskList();
    }

    public void requestTaskList() {

        // The user id is read from stored preferences on every call, so it is never cached in this
        // activity.
        EasyHttp.get(this).api(new UserTaskListRequest()
                .setUserId(UserPrefs.getString("user_id"))
                .setCurrent(this.page)
                .setStartTime(this.startTime)
                .setEndTime(this.endTime)
                .setTaskLevel(this.taskLevel)
                .setTitle(this.title)
                .setTaskType(3))
                .request(new TaskExamCallback(this, this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_search: {
                Intent intent = new Intent(this, WorkSearchActivity.class);
                intent.putExtra("searchType", 2);
                startActivityForResult(intent, (resultCode, data) -> {
                    // Only result code REQUEST_SEARCH with a non-null Intent applies the search; any
                    // other return leaves the current filters and page untouched.
                    if (data != null && resultCode == WorkSearchActivity.REQUEST_SEARCH) {
                        // getStringExtra returns null for a missing extra, and that null then
                        // replaces the blank default.
                        this.startTime = data.getStringExtra("startTime");
                        this.endTime = data.getStringExtra("endTime");
                        // The page is reset before reloading, so the filtered list starts from its
                        // first page.
                        this.page = 1;
                        this.title = data.getStringExtra("title");
                        this.taskLevel = (Integer) data.getSerializableExtra("taskLevel");
                        this.requestTaskList();
                    }
                });
                break;
            }
            case R.id.tv_title: {
                // Tapping the title closes this screen.
                finish();
                break;
            }
        }
    }
}
