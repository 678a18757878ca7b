package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.FileIconMapper;

import java.util.List;

/**
 * 处理附件文件列表
 * <p>
 * 回调
 */
class TaskReportFileSubscriber extends a_2<HttpResult<List<TaskFileBean>>> {

    /**
     * 外部类
     */
    final TaskReportActivity activity;

    TaskReportFileSubscriber(final TaskReportActivity activity, d_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<List<TaskFileBean>> data) {
        // A null response is ignored, but a null data list would throw on iteration.
        if (data != null) {
            List<TaskFileBean> pidList = data.getData();
            for (TaskFileBean fileBean : pidList) {
                // Copies each file into a new bean, sets the type from the full path, and uses the
                // pid as the id.
                TaskFileBean bean = new TaskFileBean();
                bean.setFilePath(fileBean.getFilePath());
                bean.setFullFilePath(fileBean.getFullFilePath());
                bean.setFileTitle(fileBean.getFileTitle());
                bean.setTempFilePath(fileBean.getTempFilePath());
                bean.setIconPath(fileBean.getIconPath());
                bean.setImagesType(new FileIconMapper().getFileType(fileBean.getFullFilePath()));
                bean.setId(fileBean.getPid());
                // New files are appended to the existing uploads, which are kept.
                activity.uploadFileBeans.add(bean);
            }
            activity.uploadFileAdapter.setData(activity.uploadFileBeans);
            activity.uploadFileAdapter.notifyDataSetChanged();
        }
    }


}
