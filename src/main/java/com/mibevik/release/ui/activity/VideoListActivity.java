package com.mibevik.release.ui.activity;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.action.StatusAction;
import app.adapter.VideoEventAdapter;
import app.http.request.GetVideoEventListRequest;

import com.hjq.http.EasyHttp;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Call;

/**
 * 告警信息处理: the alarm list, a page of ten at a time; each row opens WarnResultActivity to
 * declare or to review, as the user's identity allows. Pull to refresh, pull up for more.
 */
public class VideoListActivity extends MyActivity implements StatusAction, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_status_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_status_list)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;

    /** One-based page; VideoListCallback replaces the rows on page 1 and appends later pages. */
    int page = 1;
    VideoEventAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        setTitle("告警信息处理");
        adapter = new VideoEventAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // This activity handles both pull-to-refresh and pull-up loading.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        loadAlarms();
    }

    /** The alarms of this state only ("" for all). */
    protected String getVerifyState() {
        return "";
    }

    private void loadAlarms() {
        // The page is read when the request is sent, and the page size is always 10.
        EasyHttp.post(this)
                .api(new GetVideoEventListRequest()
                        .setPageIndex(page)
                        .setPageSize(10)
                        .setVerifyState(getVerifyState()))
                .request(new VideoListCallback(this, this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes VideoListCallback replace the rows rather than append.
        page = 1;
        loadAlarms();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadAlarms();
    }

    @Override
    public void onEnd(Call call) {
        // This runs at the end of every request, whether it succeeded or failed. The hint
        // therefore follows the rows the adapter holds at that point, and no rows shows the empty
        // hint.
        super.onEnd(call);
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showComplete();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
