/*
 * On success of a task-detail action request, sets result code 1000, finishes
 * MySendTaskDetailActivity and toasts the server's message.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class MySendTaskDetailResultSubscriber extends HttpCallback<HttpResult> {

  /**
   * 外部类
   *
   */
  final MySendTaskDetailActivity activity;

  MySendTaskDetailResultSubscriber(final MySendTaskDetailActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult data) {
    // Code 1000 lets the caller tell this task result apart from the matter screen's 1001.
    activity.setResult(1000);
    activity.finish();
    activity.toast(data.getMessage());
  }


}
