package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class MySendTaskDetailResultSubscriber extends a_2<HttpResult> {

  /**
   * 外部类
   *
   */
  final MySendTaskDetailActivity activity;

  MySendTaskDetailResultSubscriber(final MySendTaskDetailActivity activity, d_2 listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void a(HttpResult data) {
    // Sets result code 1000 and finishes, then shows the server message.
    activity.setResult(1000);
    activity.finish();
    activity.toast(data.getMessage());
  }


}
