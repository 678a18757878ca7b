/*
 * Lists the tasks of one area in pages, using the id and location extras. initData shows the
 * location and calls loadData, which sends a GET with the area id and current page and hands the
 * response to AreaListRequestCallback. Swipe refresh and pull-up loading are delegated to listener
 * classes that receive this activity.
 */
package com.mibevik.release.ui.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TaskWorkAdapter;
import app.http.request.TaskUserAreaPageRequest;

import butterknife.BindView;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public final  class AreaListActivity extends MyActivity {

    private String areaId;
    /**
     * Page sent as current, starting at 1. It is package-private, so classes in the same package
     * can change it.
     */
    int page=1;

    @BindView(R.id.tv_location)
     TextView tvLocation;

    @BindView(R.id.rv_list)
    WrapRecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    TaskWorkAdapter adapter;
    List<WorkInfoBean> workInfos=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_list;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.area_task));
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The area id comes from the id extra and must be set before loadData runs.
        areaId = getString("id");
        String location = getString("location");
        // Shows the location inside a fixed Chinese label.
        tvLocation.setText(String.format("当前位置：%s", location));
        loadData();
    }

    protected final void loadData() {
        // Sends only the area id and page; this screen has no filters.
        EasyHttp.get(this)
                .api(
                        new TaskUserAreaPageRequest()
                                .setAreaId(areaId)
                                .setCurrent(page)
                )
                .request(new AreaListRequestCallback(this, this));
    }

    private void initRecyclerView() {
        adapter = new TaskWorkAdapter(R.layout.item_work_task, 2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupLoadMore();
        adapter.setAnimationEnable(true);
        // The scale-in animation replays each time an item appears.
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new AreaListRefreshListener(this));
    }

    private void setupLoadMore() {
        //设置上拉加载监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new AreaListLoadMoreListener(this));
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    final void showEmpty() {
        // Makes the adapter show empty_layout when it holds no items.
        adapter.setEmptyView(R.layout.empty_layout);
    }

}
