package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import app.http.response.HttpResult;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.http.response.WorkTaskBean;

import java.util.List;

/**
 * A page of the tasks waiting for review: page 1 replaces the list (an empty one shows the empty
 * view), later pages append; a short page ends the loading of more.
 */
class TaskExamCallback extends HttpCallback<HttpResult<WorkTaskBean>> {

    final TaskExamActivity activity;

    TaskExamCallback(TaskExamActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<WorkTaskBean> result) {
        // The refresh indicator is stopped on success and on failure alike.
        activity.mSwipeRefreshLayout.setRefreshing(false);
        List<WorkInfoBean> records = result.getData().getRecords();
        if (activity.page == 1) {
            activity.adapter.setList(records);
            // showEmptyView runs after every first page, on the list just set.
            activity.showEmptyView();
        } else {
            activity.adapter.addData(records);
        }
        // A page of fewer than 10 records is taken as the last one. A full page leaves loading
        // more open.
        if (records.size() < 10) {
            activity.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            activity.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // A later page that failed is asked for again when the user taps the failed footer.
        if (activity.page > 1) {
            // This undoes the increment made by TaskExamLoadMoreListener, so the retry asks for
            // the same page. A failed first page leaves the list as it was.
            activity.page--;
            activity.adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
