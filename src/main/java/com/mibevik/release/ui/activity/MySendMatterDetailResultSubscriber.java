package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

class MySendMatterDetailResultSubscriber extends a_2<HttpResult> {

  /**
   * 外部类
   *
   */
  final MySendMatterDetailActivity activity;

  MySendMatterDetailResultSubscriber(final MySendMatterDetailActivity activity, d_2 listener) {
    super(listener);
    this.activity = activity;
  }

  /**
   * Sets result code 1001 and finishes, whatever the response says, then shows the server message.
   */
  @Override
  public void a(HttpResult data) {
    // The result is set before finish so that it reaches the calling screen.
    activity.setResult(1001);
    activity.finish();
    activity.toast(data.getMessage());
  }


}
