/*
 * Handles one page of the sent-task list for MySendEventActivity, using pageIndex to choose
 * between replacing and appending records. Page 1 replaces the adapter list, while later pages
 * append and update the load-more footer. On failure the refresh spinner stops and a later page's
 * index is stepped back.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BaseListEntity;
import com.mibevik.release.http.response.MySendTaskListBean;

import java.util.List;

/**
 * 获取我下发的任务列表
 *
 * 回调
 */
class MySendTaskListSubscriber extends HttpCallback<HttpResult<BaseListEntity<MySendTaskListBean>>> {

  /**
   * 外部类
   *
   */
  final MySendEventActivity activity;

  MySendTaskListSubscriber(final MySendEventActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<BaseListEntity<MySendTaskListBean>> data) {
    activity.mSwipeRefreshLayout.setRefreshing(false);
    if (data != null && data.getData() != null) {
      List<MySendTaskListBean> records = data.getData().getRecords();
      // Page 1 is a fresh load or refresh, so its records replace whatever the adapter held.
      if (activity.pageIndex == 1) {
        activity.taskAdapter.setList(records);
        if (records.size() == 0) {
          activity.showTaskEmpty();
        } else if (records.size() < 10) {
          activity.taskAdapter.getLoadMoreModule().loadMoreEnd();
        }
      } else {
        // On later pages only an empty result ends loading; a short but non-empty page still
        // allows another request.
        if (records.size() > 0) {
          activity.taskAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
          activity.taskAdapter.getLoadMoreModule().loadMoreEnd();
        }
        activity.taskAdapter.addData(records);
      }
    } else {
      // A null response or payload shows the empty state whatever the page.
      activity.showTaskEmpty();
    }
  }

  @Override
  public void onFail(Exception e) {
    // A failed later page is given back and its footer marked failed, so a tap loads that page again.
    activity.mSwipeRefreshLayout.setRefreshing(false);
    if (activity.pageIndex > 1) {
      activity.pageIndex--;
      activity.taskAdapter.getLoadMoreModule().loadMoreFail();
    }
  }


}
