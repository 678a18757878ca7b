/*
 * On success of a matter-detail action request, sets result code 1001, finishes
 * MySendMatterDetailActivity and toasts the server's message.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class MySendMatterDetailResultSubscriber extends HttpCallback<HttpResult> {

  /**
   * 外部类
   *
   */
  final MySendMatterDetailActivity activity;

  MySendMatterDetailResultSubscriber(final MySendMatterDetailActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult data) {
    // Code 1001 lets the caller tell this matter result apart from the task screen's 1000.
    activity.setResult(1001);
    activity.finish();
    activity.toast(data.getMessage());
  }


}
