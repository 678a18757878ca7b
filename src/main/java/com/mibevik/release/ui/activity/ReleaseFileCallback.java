/*
 * Copies the files from a successful response into the release screen's taskFiles list and
 * refreshes its upload adapter. Each entry is rebuilt as a new bean, and its icon type is worked
 * out from the full file path.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.FileIconMapper;

import java.util.List;

class ReleaseFileCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {
    private final ReleaseEventActivity activity;

    ReleaseFileCallback(ReleaseEventActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        // A null result leaves the list unchanged, but a non-null result must carry non-null data
        // for the loop below.
        if (null == result) return;

        for (TaskFileBean taskFileBean : result.getData()) {
            TaskFileBean newTaskFileBean = new TaskFileBean();
            newTaskFileBean.setFilePath(taskFileBean.getFilePath());
            newTaskFileBean.setFullFilePath(taskFileBean.getFullFilePath());
            newTaskFileBean.setTempFilePath(taskFileBean.getTempFilePath());
            newTaskFileBean.setFileTitle(taskFileBean.getFileTitle());
            newTaskFileBean.setIconPath(taskFileBean.getIconPath());
            newTaskFileBean.setImagesType(new FileIconMapper()
                    .getFileType(taskFileBean.getFullFilePath()));
            // The new bean's id comes from the source's pid, not from its id.
            newTaskFileBean.setId(taskFileBean.getPid());
            // Appends rather than replaces, so files already in taskFiles stay ahead of these.
            activity.taskFiles.add(newTaskFileBean);
        }

        activity.uploadFileAdapter.setData(activity.taskFiles);
        activity.uploadFileAdapter.notifyDataSetChanged();
    }

}
