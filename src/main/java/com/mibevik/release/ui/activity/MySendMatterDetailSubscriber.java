/*
 * Fills MySendMatterDetailActivity from a matter detail response. It stores the payload as
 * detailBean, calls refreshDetail, shows the attachment list, and splits the assigned users into
 * completed and not-completed groups with a count for each. Each step writes the activity's fields
 * and views directly, and any section with nothing to show is hidden. Failures are left to the
 * parent HttpCallback and its listener.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.MySendMatterDetailBean;
import com.mibevik.release.http.response.SubDepartmentList;

import java.util.List;

/**
 * 获取我下发的某一事件详情
 *
 * 回调
 */
class MySendMatterDetailSubscriber extends HttpCallback<HttpResult<MySendMatterDetailBean>> {

  /**
   * 外部类
   *
   */
  final MySendMatterDetailActivity activity;

  MySendMatterDetailSubscriber(final MySendMatterDetailActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<MySendMatterDetailBean> data) {
    // A null response changes nothing; a null payload hides only the download area and skips every
    // later step.
    if (data != null) {
      activity.detailBean = data.getData();
      if(activity.detailBean == null){
        activity.downloadLayout.setVisibility(View.GONE);
        return;
      }
      activity.refreshDetail();
      // Attachments are appended to the activity's fileList and handed to the file adapter; a null
      // or empty list hides the download area.
      if (activity.detailBean.getAxtMatterAttachList() != null && activity.detailBean.getAxtMatterAttachList().size() > 0) {
        activity.fileList.addAll(activity.detailBean.getAxtMatterAttachList());
        activity.fileAdapter.setData(activity.detailBean.getAxtMatterAttachList());
        activity.fileAdapter.notifyDataSetChanged();
        activity.downloadLayout.setVisibility(View.VISIBLE);
      } else {
        activity.downloadLayout.setVisibility(View.GONE);
      }
      List<MatterWorkInfoBean> matterUserList = activity.detailBean.getMatterUserList();
      // Each assigned user becomes a SubDepartmentList holding only the id and user name, the form
      // the group adapters take.
      if (matterUserList != null && matterUserList.size() > 0) {
        activity.taskUserLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < matterUserList.size(); i++) {
          MatterWorkInfoBean bean = matterUserList.get(i);
          SubDepartmentList user = new SubDepartmentList();
          user.setId(bean.getId());
          user.setRealName(bean.getUserName());
          // Status 3 counts as complete and any other status as not complete; for example,
          // statuses 3, 1, 1 give "1人" complete and "2人" not complete.
          if(bean.getMatterStatus() == 3) {
              activity.completeDepartments.add(user);
          } else {
              activity.notCompleteDepartments.add(user);
          }
        }
        // A group's section is shown only when it has at least one member.
        activity.completeLayout.setVisibility(activity.completeDepartments.size() > 0 ? View.VISIBLE : View.GONE);
        activity.notCompleteLayout.setVisibility(activity.notCompleteDepartments.size() > 0 ? View.VISIBLE : View.GONE);
        activity.tvCompleteNumber.setText(String.format("%d人", activity.completeDepartments.size()));
        activity.tvNotCompleteNumber.setText(String.format("%d人",activity.notCompleteDepartments.size()));
        activity.completeAdapter.setData(activity.completeDepartments);
        activity.notCompleteAdapter.setData(activity.notCompleteDepartments);
      } else {
        activity.taskUserLayout.setVisibility(View.GONE);
      }
    }
  }


}
