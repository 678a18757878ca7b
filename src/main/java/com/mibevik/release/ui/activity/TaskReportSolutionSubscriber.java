/*
 * Loads recommended solutions into TaskReportActivity. A null payload or a null or empty hit list
 * gives a "no related solution" toast and leaves solutionDetails as it was; otherwise the hits
 * replace it and the popup opens.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.SolutionBean;

/**
 * 获取推荐解决方案
 *
 * 回调
 */
class TaskReportSolutionSubscriber extends HttpCallback<HttpResult<SolutionBean>> {

  /**
   * 外部类
   *
   */
  final TaskReportActivity activity;

  TaskReportSolutionSubscriber(final TaskReportActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<SolutionBean> data) {
    SolutionBean bean = data.getData();
    if (bean == null || bean.getSearchHits() == null || bean.getSearchHits().size() <= 0) {
      activity.toast("没有相关的解决方案");
    } else {
      // The list is cleared before adding so the popup shows only this response's hits.
      activity.solutionDetails.clear();
      activity.solutionDetails.addAll(bean.getSearchHits());
      activity.showAutoTextPopup();
    }
  }


}
