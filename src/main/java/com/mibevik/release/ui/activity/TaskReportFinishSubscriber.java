package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * 提交报事——回调
 *
 * 回调
 */
class TaskReportFinishSubscriber extends a_2<HttpResult> {

  /**
   * 外部类
   *
   */
  final TaskReportActivity activity;

  TaskReportFinishSubscriber(final TaskReportActivity activity, d_2 listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void a(HttpResult data) {
    activity.toast(data.getMessage());
    activity.finish();
  }


}
