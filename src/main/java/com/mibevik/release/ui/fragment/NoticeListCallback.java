package com.mibevik.release.ui.fragment;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BaseListEntity;
import com.mibevik.release.http.response.NewsBean;

/**
 * Response handler for the notice list; on success it ends the refresh state and shows the page.
 */
class NoticeListCallback extends HttpCallback<HttpResult<BaseListEntity<NewsBean>>> {
    final NoticeFragment fragment;

    NoticeListCallback(NoticeFragment fragment, OnHttpListener callback){
        super(callback);

        this.fragment=fragment;
    }



    @Override
    public void onSucceed(HttpResult<BaseListEntity<NewsBean>> result) {
        // Both the refresh and the load-more spinners are stopped, because either action can
        // trigger this request.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        fragment.showPage(result.getData().getRecords());
    }
}
