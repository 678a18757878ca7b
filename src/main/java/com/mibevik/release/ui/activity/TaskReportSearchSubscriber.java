package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.SolutionBean;

/**
 *  获取推荐解决方案列表——回调
 *
 * 回调
 */
class TaskReportSearchSubscriber extends a_2<HttpResult<SolutionBean>> {

  /**
   * 外部类
   *
   */
  final TaskReportActivity activity;

  TaskReportSearchSubscriber(final TaskReportActivity activity, d_2 listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void a(HttpResult<SolutionBean> data) {
    SolutionBean bean = data.getData();
    if (bean == null || bean.getSearchHits() == null || bean.getSearchHits().size() <= 0) {
      activity.toast("没有相关的解决方案");
    } else {
      // Replaces the old solution list before the popup reads it.
      activity.solutionDetails.clear();
      activity.solutionDetails.addAll(bean.getSearchHits());
      activity.showAutoTextPopup();
    }
  }


}
