/*
 * Shows a paged list of the current user's tasks to choose from, with pull-to-refresh and
 * load-more. pageNo is the shared page counter: refresh sets it back to 1, load-more increments
 * it, and loadTaskList sends it with the stored user id. Responses go to TaskListCallback. Item
 * taps and the confirm title button are handled by separate listener objects that hold this
 * activity.
 */
package com.mibevik.release.ui.activity;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.action.StatusAction;
import app.adapter.MatterChooseAdapter;
import app.http.request.UserTaskListRequest;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class ChooseTaskActivity extends MyActivity
        implements OnRefreshLoadMoreListener, StatusAction {
    @BindView(R.id.hl_work_hint)
    HintLayout mHintLayout;

    @BindView(R.id.rv_work_list)
    WrapRecyclerView mRecyclerView;

    @BindView(R.id.rl_work_refresh)
    SmartRefreshLayout mRefreshLayout;

    MatterChooseAdapter taskAdapter;

    /**
     * Starts at 1, so the first request from initData asks for page 1.
     */
    int pageNo = 1;

    List<MatterWorkInfoBean> taskList = new ArrayList<>();

    private void loadTaskList() {
        // Reads pageNo and the stored user id at call time, so callers set pageNo first.
        EasyHttp.get(this)
                .api(new UserTaskListRequest()
                .setUserId(UserPrefs.getString("user_id"))
                .setCurrent(pageNo))
                .request(new TaskListCallback(this, this));
    }

    private void initList() {
        taskAdapter = new MatterChooseAdapter(this, 2);

        taskAdapter.setOnItemClickListener(new ChooseTaskItemClickListener(this));
        mRecyclerView.setAdapter(taskAdapter);
        // Sends both refresh and load-more gestures to onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_task;
    }

    @Override
    protected void initData() {
        loadTaskList();
    }

    @Override
    protected void initView() {
        setTitleText("选择任务");

        setRightTitle("确定");

        initList();
        // The confirm action on the title bar is handled by a separate listener that holds this
        // activity.
        setOnRightClickListener(new ChooseTaskConfirmClickListener(this));
    }

    @Override

    public HintLayout getHintLayout() {
        // Supplies StatusAction with the hint view it uses to show list states.
        return mHintLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the response arrives, so it stays advanced even if the
        // request returns nothing; a failed request gives it back.
        pageNo++;
        loadTaskList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // For example, after pages 1 to 3 have loaded, a pull-to-refresh sets pageNo back to 1, so
        // the next request asks for the first page again.
        pageNo = 1;
        loadTaskList();
    }
}
