package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.VideoBean;

import java.util.List;

import okhttp3.Call;

/**
 * Loads pages of videos; page 1 replaces the list and later pages append.
 */
class VideoListCallback extends a_2<HttpResult<List<VideoBean>>> {

    /** 宿主 */
    final VideoListActivity activity;

    VideoListCallback(VideoListActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void b(Call call) {
        // The loading state shows before the superclass handles the start of the call.
        activity.showLoading();
        super.b(call);
    }

    @Override
    public void a(HttpResult<List<VideoBean>> result) {
        // The refresh is always finished; load-more finishes only on later pages.
        activity.mRefreshLayout.finishRefresh();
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
