/*
 * Shows a paged history of task records for one area, identified by the areaId extra. Each list
 * change goes through loadData, which sends a GET built from the current page, title, date range
 * and status type; AreaHistoryCallback handles the response. Two tabs switch the status between 2
 * and 3, and a search screen sets the title and dates. Swipe refresh and pull-up paging also
 * trigger requests, and each new query resets page to 1 before loading.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AreaHistoryAdapter;
import app.http.request.AreaTaskUserPageRequest;

import butterknife.BindView;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.widget.RecyclerViewUtils;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final  class AreaHistoryActivity extends MyActivity {


    @BindView(R.id.rv_task_list)
    WrapRecyclerView mTaskRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_task_normal)
    TextView tvTaskNormal;

    @BindView(R.id.tv_task_abnormal)
    TextView tvTaskAbnormal;

    /**
     * Created in initRecyclerView; showEmpty and the load-more listener also use it.
     */
    AreaHistoryAdapter adapter;


    private String areaId;

    /**
     * Page index sent as current. It starts at 1, grows by one per pull-up load, and returns to 1
     * whenever the tab or the search filter changes.
     */
    int  page=1;
    /**
     * Status sent as taskStatus: 2 for the tv_task_normal tab, which is the value on open, and 3
     * for tv_task_abnormal.
     */
    private int type =2;
    /**
     * The date bounds and title filter start empty and are replaced only by a search result.
     */
    private String startTime ="";
    private String endTime ="";
    private String title ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_history;
    }

    @Override
    protected void initView() {
        // One handler, onClick, serves both tabs, the search icon and the title, whose click
        // closes the screen.
        setOnClickListener(R.id.tv_task_normal,R.id.tv_task_abnormal,R.id.icon_search,R.id.tv_title);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // areaId must be read before loadData, because the request carries it.
        areaId = getString("areaId");
        loadData();
    }

    protected final void loadData() {
      // Builds the request from the fields as they are at call time, so callers set page, type and
      // filters first.
      EasyHttp.get(this)
                .api(new AreaTaskUserPageRequest()
                        .setAreaId(areaId)
                        .setCurrent(page)
                        .setTitle(title)
                        .setGeBaseCreateTime(startTime)
                        .setLeBaseCreateTime(endTime)
                        .setTaskStatus(type))
                .request(new AreaHistoryCallback(this, this));

    }


    private void initRecyclerView() {
        adapter = new AreaHistoryAdapter(R.layout.item_area_task_normal_history);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewUtils.setup(this, mTaskRecyclerView);
        setupLoadMore();
        adapter.setAnimationEnable(true);
        // Items animate with a scale-in effect each time they appear, not only the first time.
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        mTaskRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Swipe refresh is delegated to AreaHistoryRefreshListener, which receives this activity.
        mSwipeRefreshLayout.setOnRefreshListener(new  AreaHistoryRefreshListener(this));
    }

    private void setupLoadMore() {
        //设置上拉加载监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            // Advances to the next page before loading. That page's response goes to the same
            // callback as the first page.
            page+=1;
            loadData();
        });
        // Pull-up loading runs only when the user triggers it, and not while the first page does
        // not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    final void showEmpty() {
        // Makes the adapter show empty_layout when it holds no items.
        adapter.setEmptyView(R.layout.empty_layout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_normal:
                // Restyles both tabs: the selected one gets the blue underline and blue bold 18
                // text, while the other loses its underline and drops to grey normal 16 text.
                tvTaskNormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.blue_line));
                tvTaskAbnormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTaskNormal.setTextColor(getResources().getColor(R.color.TextColorBlue));
                tvTaskAbnormal.setTextColor(getResources().getColor(R.color.color_8A9099));
                tvTaskNormal.setTextSize(18);
                tvTaskAbnormal.setTextSize(16);
                tvTaskNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTaskAbnormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Switching to this tab restarts at page 1 with status 2 before reloading.
                page=1;
                type =2;
                loadData();
                break;
            case R.id.tv_task_abnormal:
                // Mirrors the normal tab with status 3. The state is set before restyling, and
                // loadData runs last.
                page=1;
                type =3;
                tvTaskNormal.setTextSize(16);
                tvTaskAbnormal.setTextSize(18);
                tvTaskAbnormal.setTextColor(getResources().getColor(R.color.TextColorBlue));
                tvTaskAbnormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTaskNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTaskNormal.setTextColor(getResources().getColor(R.color.color_8A9099));
                tvTaskNormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTaskAbnormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.blue_line));
                loadData();
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.icon_search:
                Intent intent = new Intent(this, WorkSearchActivity.class);
                intent.putExtra("searchType",4);
                // Opens WorkSearchActivity with searchType 4 and handles its result in the lambda.
                startActivityForResult(intent,(resultCode, data) -> {
                    // Only a result with data and the REQUEST_SEARCH code is applied. Any other
                    // return leaves the filters and page unchanged.
                    if (data != null && resultCode == WorkSearchActivity.REQUEST_SEARCH) {
                        startTime = data.getStringExtra("startTime");
                        endTime = data.getStringExtra("endTime");
                        title = data.getStringExtra("title");
                        // Resets to page 1 so the filtered list starts over.
                        page=1;
                        loadData();
                    }
                });
                break;
        }
    }
}
