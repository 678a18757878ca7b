/*
 * Shows a paged list of items fetched from the server under two tabs, news and notices, with
 * pull-to-refresh and load-more. Every fetch goes through loadPage, which sends the current page
 * number and tab as the request's current and category. NoticeListCallback then ends the refresh
 * spinners and passes the records to showPage. pageNo and currentTab are the shared state: a
 * refresh or a tab switch resets pageNo to 1 so the next result replaces the list, while load-more
 * increments it so rows are appended. initView must run before initData, because showPage needs
 * the adapter that initList creates.
 */
package com.mibevik.release.ui.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.action.StatusAction;
import app.action.StatusActionDefaults;
import app.http.request.NewsPageRequest;
import app.adapter.NewsAdapter;
import com.hjq.http.EasyHttp;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.http.response.NewsBean;
import com.mibevik.release.ui.activity.CopyActivity;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告通知Fragment
 */
public final class NoticeFragment extends BaseFragment<CopyActivity> implements OnRefreshLoadMoreListener, StatusAction {

    /**
     * Values sent as the request category: 1 for news, 2 for notices.
     */
    private static final int TAB_NEWS = 1;
    private static final int TAB_NOTICE = 2;

    @BindView(R.id.rv_notice_list)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.rl_notice_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Returned by getHintLayout for the status methods to use.
     */
    @BindView(R.id.hl_notice_hint)
    HintLayout mHintLayout;

    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Shows newsList; showPage hands it the whole list after each change.
     */
    private NewsAdapter adapter;

    /**
     * 1-based page for the next request; onRefresh and tab clicks set it to 1, and onLoadMore adds
     * 1.
     */
    private int pageNo = 1;

    /**
     * Rows gathered across pages of the current tab; cleared only when a page-1 result arrives.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    /**
     * Starts on news, the tab the layout shows chosen, so the first load in initData asks for
     * news; a tab click changes it.
     */
    private int currentTab = TAB_NEWS;

    /**
     * Sends the current pageNo and currentTab; the reply reaches showPage through
     * NoticeListCallback, which is also given the attached activity as its base HTTP listener.
     */
    private void loadPage() {
        EasyHttp.get(getAttachActivity())
                .api(new NewsPageRequest().setCurrent(pageNo).setCategory(currentTab))
                .request(new NoticeListCallback(this, getAttachActivity()));
    }


    /**
     * Shows a page the server answered: page 1 replaces the list, a later page is added to it; an
     * empty list shows the empty hint.
     */
    void showPage(List<NewsBean> records) {
        // Example: a refresh sets pageNo to 1, so 10 old rows are dropped before the new page is
        // added; after two load-mores pageNo is 3, and that page's rows follow the earlier ones.
        if (pageNo == 1) {
            newsList.clear();
        }
        newsList.addAll(records);
        adapter.setData(newsList);
        if (newsList.isEmpty()) {
            showEmpty();
        } else {
            showComplete();
        }
    }

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

        // Asks for the next page; showPage appends the result because pageNo is now above 1.
        pageNo++;

        loadPage();
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

        // Back to the first page, so the reply replaces everything shown.
        pageNo = 1;

        loadPage();
    }


    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_news:

                // Selecting news: the underline drawable moves to news, news gets the blue, size
                // 24, bold style, and notices get the grey, size 18, normal style.
                tvNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvNews.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.blue_line));
                tvNews.setTextColor(getResources().getColor(R.color.TextColorBlue));
                tvNotice.setTextColor(getResources().getColor(R.color.color_8A9099));
                tvNews.setTextSize(24);
                tvNotice.setTextSize(18);
                tvNews.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNotice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Switching tabs resets to page 1 so the reply replaces the other tab's rows
                // instead of being appended to them.
                currentTab = TAB_NEWS;
                pageNo = 1;
                loadPage();
                break;
            case R.id.tv_notice:


                // Mirror of the news case with the two tabs' roles swapped.
                tvNews.setTextSize(18);
                tvNotice.setTextSize(24);
                tvNotice.setTextColor(getResources().getColor(R.color.TextColorBlue));
                tvNotice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNews.setTextColor(getResources().getColor(R.color.color_8A9099));
                tvNews.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.blue_line));
                currentTab = TAB_NOTICE;
                pageNo = 1;
                loadPage();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initData() {
        // The first fetch uses the defaults: page 1 of the news tab.
        loadPage();
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_news, R.id.tv_notice);
        initList();
    }

    /**
     * Sets up the list: this fragment receives refresh and load-more, rows are separated by a
     * line_color divider, and list_anim plays as the rows' layout animation.
     */
    private void initList() {

        adapter = new NewsAdapter(getAttachActivity());

        // Without this listener, pull gestures would never reach onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        DividerItemDecoration divider = new DividerItemDecoration(getAttachActivity(), DividerItemDecoration.VERTICAL);

        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(getAttachActivity(), R.color.line_color)));

        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(adapter);

        LayoutAnimationController ac = new LayoutAnimationController(AnimationUtils.loadAnimation(getAttachActivity(), R.anim.list_anim));

        mRecyclerView.setLayoutAnimation(ac);

    }

    @Override
    public void showLayout(@androidx.annotation.DrawableRes int hintRes, @StringRes int netWorkHintRes, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, hintRes, netWorkHintRes, listener);
    }

    @Override
    public void showLayout(Drawable hintDrawable, CharSequence hintText, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, hintDrawable, hintText, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StatusActionDefaults.showError(this, listener);
    }

    @Override
    public void showLoading(@RawRes int resId) {
        StatusActionDefaults.showLoading(this,resId);
    }

    @Override
    public void showLoading() {
        StatusActionDefaults.showLoading(this);
    }

    @Override
    public void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    @Override
    public void showComplete() {
        StatusActionDefaults.showComplete(this);
    }
}
