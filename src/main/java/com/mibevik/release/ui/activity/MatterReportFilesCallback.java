/*
 * Loads the returned file list into MatterReportActivity's upload list. For a non-null result,
 * each TaskFileBean is copied into a new bean whose id comes from the returned pid. Its imagesType
 * is derived from the full file path by FileIconMapper. The copies go into activity.uploadFiles,
 * which is then handed to uploadFileAdapter before a redraw.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.FileIconMapper;

import java.util.List;

class MatterReportFilesCallback extends HttpCallback<HttpResult<List<TaskFileBean>>> {
    final MatterReportActivity activity;
    MatterReportFilesCallback(MatterReportActivity activity, OnHttpListener scope) {
        super(scope);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<List<TaskFileBean>> result) {
        if(result != null){
            List<TaskFileBean> upFiles = result.getData();
            // Entries are appended rather than replacing existing ones, so a second reply adds its
            // files after those already listed. getData() must be non-null whenever result is.
            for(TaskFileBean upFile : upFiles){
                TaskFileBean uploadFile = new TaskFileBean();
                uploadFile.setFilePath(upFile.getFilePath());
                uploadFile.setFullFilePath(upFile.getFullFilePath());
                uploadFile.setFileTitle(upFile.getFileTitle());
                uploadFile.setTempFilePath(upFile.getTempFilePath());
                uploadFile.setIconPath(upFile.getIconPath());
                uploadFile.setImagesType(new FileIconMapper().getFileType(upFile.getFullFilePath()));
                uploadFile.setId(upFile.getPid());
                activity.uploadFiles.add(uploadFile);
            }
            activity.uploadFileAdapter.setData(activity.uploadFiles);
            activity.uploadFileAdapter.notifyDataSetChanged();
        }
    }
}
