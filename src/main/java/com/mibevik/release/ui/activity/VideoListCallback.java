/*
 * Fills the video list from one page of results. Page 1 replaces the adapter data, later pages
 * append, and the loading state is shown as the request starts.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.VideoBean;

import java.util.List;

import okhttp3.Call;

class VideoListCallback extends HttpCallback<HttpResult<List<VideoBean>>> {

    /** 宿主 */
    final VideoListActivity activity;

    VideoListCallback(VideoListActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onStart(Call call) {
        activity.showLoading();
        super.onStart(call);
    }

    @Override
    public void onSucceed(HttpResult<List<VideoBean>> result) {
        activity.mRefreshLayout.finishRefresh();
        // finishRefresh runs for every page but finishLoadMore only for pages after 1. For
        // example, page 3's videos are appended after those of pages 1 and 2.
        if (activity.page == 1) {
            activity.adapter.clearData();
            activity.adapter.setData(result.getData());
        } else {
            activity.adapter.addData(result.getData());
            activity.mRefreshLayout.finishLoadMore();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
