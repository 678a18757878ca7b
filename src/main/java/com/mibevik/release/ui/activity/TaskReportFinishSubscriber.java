/*
 * After a successful report submission, toasts the server's message and closes TaskReportActivity;
 * failures are left to the parent HttpCallback and its listener.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * 提交报事——回调
 *
 * 回调
 */
class TaskReportFinishSubscriber extends HttpCallback<HttpResult> {

  /**
   * 外部类
   *
   */
  final TaskReportActivity activity;

  TaskReportFinishSubscriber(final TaskReportActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult data) {
    activity.toast(data.getMessage());
    activity.finish();
  }


}
