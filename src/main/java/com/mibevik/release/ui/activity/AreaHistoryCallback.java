package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;
import com.mibevik.release.http.response.AreaHistoryBean;
import com.mibevik.release.http.response.BaseListEntity;

import java.util.List;

/**
 * Loads one page of area task history into AreaHistoryActivity; page 1 replaces the list, later
 * pages append.
 */
class AreaHistoryCallback extends HttpCallback<HttpResult<BaseListEntity<AreaHistoryBean>>> {

    final AreaHistoryActivity activity;

    AreaHistoryCallback(AreaHistoryActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<BaseListEntity<AreaHistoryBean>> result) {
        // The spinner stops whatever page came back.
        activity.mSwipeRefreshLayout.setRefreshing(false);
        List<AreaHistoryBean> records = result.getData().getRecords();
        if (activity.page == 1) {
            activity.adapter.setList(records);
            // setList has already replaced the old rows, so an empty first page only shows the
            // empty state.
            if (records.isEmpty()) {
                activity.showEmpty();
            }
        } else {
            // Only an empty later page ends loading more. Any non-empty page, even a short one,
            // allows another pull.
            if (records.size() > 0) {
                activity.adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                activity.adapter.getLoadMoreModule().loadMoreEnd();
            }
            activity.adapter.addData(records);
        }
    }

    @Override
    public void onFail(Exception err) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // A later page that failed is asked for again when the user taps the failed footer.
        if (activity.page > 1) {
            // The page is rolled back so the next increment asks for the failed page again.
            activity.page--;
            activity.adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
