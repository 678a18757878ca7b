/*
 * A paged list of notices. loadData asks the server for notice type 1 at pageIndex and hands the
 * reply to TaskRemindCallback together with this fragment. Pull-to-refresh resets pageIndex to 1
 * and load-more increments it, each before requesting. MessageFragment also sets pageIndex and
 * calls loadData directly.
 */
package com.mibevik.release.ui.fragment;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.adapter.TaskRemindActionAdapter;
import app.http.request.NoticePageRequest;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.ui.activity.HomeActivity;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The reminders to act on (notice type 1), each with 忽略 and 处理 (TaskRemindActionAdapter); a page
 * is shown by TaskRemindCallback.
 */
public final class TaskRemindFragment extends BaseFragment<HomeActivity> implements StatusAction, OnRefreshLoadMoreListener {

    @BindView(R.id.hl_hint)
    HintLayout mHintLayout;
    @BindView(R.id.rv_list)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView, before initData sends the first request.
     */
    TaskRemindActionAdapter adapter;
    /** From 1; a refresh starts again at 1, a load-more asks for the next page. */
    int pageIndex = 1;

    public static TaskRemindFragment newInstance() {
        return new TaskRemindFragment();
    }

    /**
     * Uses pageIndex without changing it, so callers set the page first. Example: after two
     * load-mores, pageIndex is 3 and page 3 is requested.
     */
    public void loadData() {
        EasyHttp.get(getAttachActivity())
                .api(new NoticePageRequest().setNoticeType(1).setCurrent(pageIndex))
                .request(new TaskRemindCallback(this, getAttachActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        adapter = new TaskRemindActionAdapter(getAttachActivity());
        mRecyclerView.setAdapter(adapter);
        // One listener covers both refresh and load-more, since this fragment implements
        // OnRefreshLoadMoreListener.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1, the field's starting value.
        loadData();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before loading, so successive load-mores request pages 2, 3 and so on.
        pageIndex++;
        loadData();
    }
}
