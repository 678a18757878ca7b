/*
 * Fills MySendTaskDetailActivity from a task detail response. It stores the payload as detailBean,
 * shows the task info, attachments and content rows, and splits the assigned users into complete
 * and not-complete groups with a count for each. It then sets the bottom bar to a single grey
 * delete button. Every step writes the activity's fields and views directly, and any section with
 * nothing to show is hidden.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;
import com.mibevik.release.http.response.MySendTaskDetailBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.WorkInfoBean;

import java.util.List;

/**
 * 获取我下发的某一任务详情
 *
 * 回调
 */
class MySendTaskDetailSubscriber extends HttpCallback<HttpResult<MySendTaskDetailBean>> {

  /**
   * 外部类
   *
   */
  final MySendTaskDetailActivity activity;

  MySendTaskDetailSubscriber(final MySendTaskDetailActivity activity, OnHttpListener listener) {
    super(listener);
    this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<MySendTaskDetailBean> data) {
    // A null response does nothing; a null payload hides only the download area and returns, so
    // the bottom bar is left as it was.
    if (data != null) {
      activity.detailBean = data.getData();
      if (activity.detailBean == null) {
        activity.downloadLayout.setVisibility(View.GONE);
        return;
      }
      activity.showTaskInfo();
      // Attachments are appended to fileList and handed to the file adapter; a null or empty list
      // hides the download area.
      if (activity.detailBean.getTaskAttachList() != null && activity.detailBean.getTaskAttachList().size() > 0) {
        activity.fileList.addAll(activity.detailBean.getTaskAttachList());
        activity.fileAdapter.setData(activity.detailBean.getTaskAttachList());
        activity.fileAdapter.notifyDataSetChanged();
        activity.downloadLayout.setVisibility(View.VISIBLE);
      } else {
        activity.downloadLayout.setVisibility(View.GONE);
      }
      // Task content rows follow the same rule: the section is visible only for a non-empty list.
      if (activity.detailBean.getTaskContentList() != null && activity.detailBean.getTaskContentList().size() > 0) {
        activity.taskContentAdapter.setData(activity.detailBean.getTaskContentList());
        activity.taskContentAdapter.notifyDataSetChanged();
        activity.taskContentLayout.setVisibility(View.VISIBLE);
      } else {
        activity.taskContentLayout.setVisibility(View.GONE);
      }
      // Each assigned user becomes a SubDepartmentList holding only the id and user name, the form
      // the group adapters take.
      List<WorkInfoBean> taskUserList = activity.detailBean.getTaskUserList();
      if (taskUserList != null && taskUserList.size() > 0) {
        activity.taskUserLayout.setVisibility(View.VISIBLE);
        // Status 4 counts as complete and goes to completeDepartments; every other status goes to
        // notCompleteDepartments. For example, statuses 4, 2 give "1人" in each group.
        for (int i = 0; i < taskUserList.size(); i++) {
          WorkInfoBean bean = taskUserList.get(i);
          SubDepartmentList user = new SubDepartmentList();
          user.setId(bean.getId());
          user.setRealName(bean.getUserName());
          if (bean.getTaskStatus() == 4) {
            activity.completeDepartments.add(user);
          } else {
            activity.notCompleteDepartments.add(user);
          }

        }
        // A group's section shows only when it has members, and each count is formatted as a
        // number followed by 人.
        activity.completeLayout.setVisibility(activity.completeDepartments.size() > 0 ? View.VISIBLE : View.GONE);
        activity.notCompleteLayout.setVisibility(activity.notCompleteDepartments.size() > 0 ? View.VISIBLE : View.GONE);
        activity.tvCompleteNumber.setText(String.format("%d人", activity.completeDepartments.size()));
        activity.tvNotCompleteNumber.setText(String.format("%d人", activity.notCompleteDepartments.size()));
        activity.completeAdapter.setData(activity.completeDepartments);
        activity.notCompleteAdapter.setData(activity.notCompleteDepartments);
      } else {
        activity.taskUserLayout.setVisibility(View.GONE);
      }
      // The content rows are made read-only after the user lists are filled in.
      activity.hideCommitLayout();

      // Only the left button stays visible, relabelled to delete the task on a grey background;
      // the right one is hidden.
      activity.commitLayout.setVisibility(View.VISIBLE);
      activity.commitRightLayout.setVisibility(View.GONE);
      activity.tvLeftText.setText("删除任务");
      activity.commitLeftLayout.setBackgroundResource(R.color.color_C2C5CC);

    }
  }


}
