/*
 * Handles one page of the sent-matter list for MySendEventActivity, using matterPageIndex to
 * choose between replacing and appending records. Page 1 replaces the adapter list, while later
 * pages append and update the load-more footer. On failure the refresh spinner stops and a later
 * page's index is stepped back.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BaseListEntity;
import com.mibevik.release.http.response.MySendMatterListBean;

import java.util.List;

/**
 * 获取我下发的事件列表
 *
 * 回调
 */
class MySendMatterListSubscriber extends HttpCallback<HttpResult<BaseListEntity<MySendMatterListBean>>> {

  /**
   * 外部类
   *
   */
  final MySendEventActivity activity;

  MySendMatterListSubscriber(final MySendEventActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<BaseListEntity<MySendMatterListBean>> data) {
    // As in the task list, the spinner stops whatever the response holds.
    activity.mSwipeRefreshLayout.setRefreshing(false);
    if (data != null && data.getData() != null) {
      List<MySendMatterListBean> records = data.getData().getRecords();
      // Page 1 is a fresh load or refresh, so its records replace whatever the adapter held.
      if (activity.matterPageIndex == 1) {
        activity.matterAdapter.setList(records);
        if (records.size() == 0) {
          activity.showMatterEmpty();
        } else if (records.size() < 10) {
          activity.matterAdapter.getLoadMoreModule().loadMoreEnd();
        }
      } else {
        // On later pages an empty result ends loading; any non-empty one, even a short one, leaves
        // the footer ready for another request.
        if (records.size() > 0) {
          activity.matterAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
          activity.matterAdapter.getLoadMoreModule().loadMoreEnd();
        }
        activity.matterAdapter.addData(records);
      }
    } else {
      // A null response or payload shows the empty state whatever the page.
      activity.showMatterEmpty();
    }
  }

  @Override
  public void onFail(Exception e) {
    // A failed later page is given back and its footer marked failed, so a tap loads that page again.
    activity.mSwipeRefreshLayout.setRefreshing(false);
    if (activity.matterPageIndex > 1) {
      activity.matterPageIndex--;
      activity.matterAdapter.getLoadMoreModule().loadMoreFail();
    }
  }


}
