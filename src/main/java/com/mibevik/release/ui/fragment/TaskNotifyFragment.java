/*
 * Shows a paged list of notices of type 2 in a RecyclerView inside a pull-to-refresh layout,
 * fetching each page with EasyHttp. initView sets up the adapter and the refresh and load-more
 * listener, and initData requests the first page. Every path shares the page number mPage: refresh
 * resets it to 1, load-more raises it by one, and loadData sends whatever value it holds. Item
 * clicks go to TaskRemindItemClickListener, and completeTask posts a read status for one notice.
 */
package com.mibevik.release.ui.fragment;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.adapter.TaskRemindAdapter;
import app.http.request.NoticePageRequest;
import app.http.request.NoticeReadRequest;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.TaskRemindBean;
import com.mibevik.release.ui.activity.CopyActivity;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class TaskNotifyFragment extends BaseFragment<CopyActivity> implements StatusAction,
        OnRefreshLoadMoreListener  {
    private List<TaskRemindBean> mRecords = new ArrayList<>();
    TaskRemindAdapter mAdapter;
    /**
     * Page sent by the next loadData call; it starts at 1 so the first load asks for the first
     * page.
     */
    int mPage = 1;
    @butterknife.BindView(R.id.hl_hint)
    HintLayout mHintLayout;

    @butterknife.BindView(R.id.rv_list)
    WrapRecyclerView mRecyclerView;

    @butterknife.BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;

    private void initViews() {
        mAdapter = new TaskRemindAdapter(getHostActivity());
        mAdapter.setOnItemClickListener(new TaskRemindItemClickListener(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public static TaskNotifyFragment newInstance() {
        return new TaskNotifyFragment();
    }

    public void loadData() {
        // The request carries the current mPage, so callers must set mPage before calling this.
        EasyHttp.get(getHostActivity())
                .api(new NoticePageRequest().setNoticeType(2).setCurrent(mPage))
                .request(new TaskRemindListCallback(this, getHostActivity()));
    }
    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }
    @Override
    protected void initData() {
        loadData();
    }
    @Override
    protected void initView() {
        initViews();
    }
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mPage = 1;
        loadData();
    }

    void completeTask(int taskReminStatus, TaskRemindBean bean){
        // Posts the given status for the bean's id; getContext() is cast to MyActivity, so the
        // fragment must be attached to a MyActivity or the cast throws ClassCastException.
        EasyHttp.post(getContext())
                .api(new NoticeReadRequest().setStatus(taskReminStatus).setId(bean.getId()))
                .request(new TaskRemindActionCallback(this, (MyActivity) getContext(), taskReminStatus, bean));
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised before loading, so after the first page a load-more requests page 2.
        mPage ++;
        loadData();
    }
}
