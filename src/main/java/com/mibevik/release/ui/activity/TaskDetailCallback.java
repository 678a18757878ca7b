/*
 * Fills TaskReportActivity's screen from a task-detail response: work info and attachments,
 * submitted contents, text, photos and uploaded files. It then decides which action buttons show
 * and whether the form is read-only. It writes straight into the activity's fields and adapters,
 * so it must run after the views are bound. Each list from the bean is read with size() directly,
 * so those lists are expected to be non-null.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;
import com.mibevik.release.http.response.TaskDetailBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.http.response.WorkInfoBean;

import java.util.Iterator;

class TaskDetailCallback
    extends HttpCallback<HttpResult<TaskDetailBean>>
{

    final TaskReportActivity activity;

    TaskDetailCallback(TaskReportActivity activity, OnHttpListener listener)
    {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<TaskDetailBean> result)
    {
        if(result == null)
        {
            return;
        }
        // taskDetail is replaced before its null check. A response with no data therefore leaves
        // the field null and the views unchanged.
        activity.taskDetail = result.getData();
        if(activity.taskDetail == null)
        {
            return;
        }
        WorkInfoBean workInfo = activity.taskDetail.getAxtTask();
        if(workInfo != null)
        {
            activity.showWorkInfo(workInfo);
            if(workInfo.getAxtTaskAttachList().size() > 0)
            {
                // Attachments are appended to fileBeans, while the adapter receives the response's
                // own list.
                activity.fileBeans.addAll(workInfo.getAxtTaskAttachList());
                activity.fileAdapter.setData(workInfo.getAxtTaskAttachList());
                activity.fileAdapter.notifyDataSetChanged();
                activity.downloadLayout.setVisibility(View.VISIBLE);
            } else
            {
                // The download area is hidden when there are no attachments, and also when there
                // is no work info at all.
                activity.downloadLayout.setVisibility(View.GONE);
            }
        } else
        {
            activity.downloadLayout.setVisibility(View.GONE);
        }
        if(activity.taskDetail.getAxtTaskUserContentList().size() > 0)
        {
            activity.contentAdapter.setData(activity.taskDetail.getAxtTaskUserContentList());
            activity.contentAdapter.notifyDataSetChanged();
            activity.taskContentLayout.setVisibility(View.VISIBLE);
        } else
        {
            activity.taskContentLayout.setVisibility(View.GONE);
        }
        activity.editContent.setText(activity.taskDetail.getContent());
        if(activity.taskDetail.getAxtTaskUserImgList().size() > 0)
        {
            // When photos exist, imagePaths is rebuilt as their full paths followed by the
            // add_image placeholder. Otherwise it is left as it was.
            activity.imageBeans = activity.taskDetail.getAxtTaskUserImgList();
            activity.imagePaths.clear();
            for(TaskFileBean imageBean : activity.imageBeans)
            {
                activity.imagePaths.add(imageBean.getFullFilePath());
            }
            activity.imagePaths.add("add_image");
        }
        // The grid is set up whether or not any photos came back.
        activity.setupPhotoGrid();
        if(activity.taskDetail.getAxtTaskUserFileList().size() > 0)
        {
            // The uploaded files replace the list's contents in place, so uploadFileBeans stays
            // the same object.
            activity.uploadFileBeans.clear();
            activity.uploadFileBeans.addAll(activity.taskDetail.getAxtTaskUserFileList());
            activity.uploadFileAdapter.setData(activity.uploadFileBeans);
            activity.uploadFileAdapter.notifyDataSetChanged();
        }
        // Review mode applies when status is 3 and adapter type is 3, or whenever pushType is 104.
        // For example, status 3 with type 3 and pushType 0 goes to the else branch, while status 2
        // with pushType 0 stays here.
        if(!(activity.taskDetail.getTaskStatus() == 3 && activity.taskAdapterType == 3) && activity.pushType != 104)
        {
            // The publisher sees only the left button, styled grey and given its label.
            if(activity.taskAdapterType == TaskReportActivity.PUBLISHER_TYPE)
            {
                activity.commitLayout.setVisibility(View.VISIBLE);
                activity.commitRightLayout.setVisibility(View.GONE);
                activity.tvLeftText.setText("\u5220\u9664\u4EFB\u52A1");
                activity.commitLeftLayout.setBackgroundResource(R.color.color_C2C5CC);
            } else
            if(activity.taskDetail.getTaskStatus() != 4 && activity.taskDetail.getTaskStatus() != 3)
            {
                // Any status other than 3 and 4 keeps the form editable: the commit bar, the
                // upload icon and the upload area become visible.
                activity.commitLayout.setVisibility(View.VISIBLE);
                // 移除已有的添加图片占位项，再在末尾补上一个
                for(Iterator iterator = activity.imagePaths.iterator(); iterator.hasNext();)
                {
                    String path = (String)iterator.next();
                    if(path.equals("add_image"))
                    {
                        iterator.remove();
                    }
                }

                // For example, paths [a, add_image] end as [a, add_image], and an empty list ends
                // as [add_image].
                activity.imagePaths.add("add_image");
                activity.imgUploadFile.setVisibility(View.VISIBLE);
                activity.uploadFileLayout.setVisibility(View.VISIBLE);
            } else
            {
                // A non-publisher with status 3 or 4 gets a read-only form, and the commit bar is
                // not made visible here.
                activity.setReadOnly();
            }
        } else
        {
            // In review mode the form is read-only, and the commit bar shows two labelled buttons
            // with the left one grey.
            activity.setReadOnly();
            activity.commitLayout.setVisibility(View.VISIBLE);
            activity.commitLeftLayout.setBackgroundResource(R.color.color_C2C5CC);
            activity.tvLeftText.setText("\u4E0D\u901A\u8FC7");
            activity.tvRightText.setText("\u901A\u8FC7");
        }
    }
}
