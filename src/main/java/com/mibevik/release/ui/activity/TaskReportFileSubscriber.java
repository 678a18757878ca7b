/*
 * Adds uploaded attachments to TaskReportActivity's upload list. Each returned file becomes a new
 * TaskFileBean with its paths, title and icon copied, a type derived from the full path by
 * FileIconMapper, and the response's pid as its id.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.FileIconMapper;

import java.util.List;

/**
 * 处理附件文件列表
 * <p>
 * 回调
 */
class TaskReportFileSubscriber extends HttpCallback<HttpResult<List<TaskFileBean>>> {

    /**
     * 外部类
     */
    final TaskReportActivity activity;

    TaskReportFileSubscriber(final TaskReportActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> data) {
        // A null response changes nothing; a success appends to uploadFileBeans, so files from
        // earlier uploads stay listed.
        if (data != null) {
            List<TaskFileBean> pidList = data.getData();
            for (TaskFileBean fileBean : pidList) {
                TaskFileBean bean = new TaskFileBean();
                bean.setFilePath(fileBean.getFilePath());
                bean.setFullFilePath(fileBean.getFullFilePath());
                bean.setFileTitle(fileBean.getFileTitle());
                bean.setTempFilePath(fileBean.getTempFilePath());
                bean.setIconPath(fileBean.getIconPath());
                bean.setImagesType(new FileIconMapper().getFileType(fileBean.getFullFilePath()));
                // The id is taken from pid, not from the returned bean's own id.
                bean.setId(fileBean.getPid());
                activity.uploadFileBeans.add(bean);
            }
            // The adapter is given the whole accumulated list, not only this response's files.
            activity.uploadFileAdapter.setData(activity.uploadFileBeans);
            activity.uploadFileAdapter.notifyDataSetChanged();
        }
    }


}
