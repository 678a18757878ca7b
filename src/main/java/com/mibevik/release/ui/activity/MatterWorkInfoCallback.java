/*
 * Fills MatterReportActivity from the matter work-info response: task details and downloadable
 * attachments from the nested matter, then event images, the report text, the photo grid and
 * uploaded files from the outer record. The matter status then decides between a read-only view
 * (status 3) and an editable one with the commit button. While editing, the photo paths end with
 * an "add_image" marker entry.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.TaskFileBean;

import java.util.Iterator;
import java.util.List;

class MatterWorkInfoCallback extends HttpCallback<HttpResult<MatterWorkInfoBean>> {
    final MatterReportActivity activity;

    MatterWorkInfoCallback(MatterReportActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<MatterWorkInfoBean> result) {
        // A null result or null data leaves the screen unchanged; matterInfo is stored before the
        // null check, so it may be set to null.
        if (result != null) {
            this.activity.matterInfo = result.getData();
            if (this.activity.matterInfo == null) {
                return;
            }

            // 绑定任务信息
            MatterWorkInfoBean bean = this.activity.matterInfo.getAxtMatter();
            if (bean != null) {
                this.activity.bindMatterInfo(bean);

                // 显示下载的附件
                if (bean.getAxtMatterAttachList().size() > 0) {
                    // Attachments are appended to fileList, while the adapter receives the
                    // response list itself.
                    this.activity.fileList.addAll(bean.getAxtMatterAttachList());
                    this.activity.fileAdapter.setData(bean.getAxtMatterAttachList());
                    this.activity.fileAdapter.notifyDataSetChanged();
                    this.activity.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.downloadLayout.setVisibility(View.GONE);
                }
            } else {
                this.activity.downloadLayout.setVisibility(View.GONE);
            }

            // 显示事件图片
            List<TaskFileBean> eventImages = bean != null ? bean.getAxtMatterImgList() : null;
            if (eventImages != null && eventImages.size() != 0) {
                this.activity.eventImagesLayout.setVisibility(View.VISIBLE);
                this.activity.showEventImages(eventImages);
            } else {
                this.activity.eventImagesLayout.setVisibility(View.GONE);
            }

            // 设置报工内容
            this.activity.editContent.setText(this.activity.matterInfo.getContent());

            // 添加网络图片到列表中
            if (this.activity.matterInfo.getAxtMatterImgList().size() > 0) {
                // Server images are appended to pendingFiles, then photoPaths is rebuilt from
                // every pending file with "add_image" last; for example, two images give [path1,
                // path2, add_image].
                this.activity.pendingFiles.addAll(this.activity.matterInfo.getAxtMatterImgList());
                this.activity.photoPaths.clear();
                for (TaskFileBean file : this.activity.pendingFiles) {
                    this.activity.photoPaths.add(file.getFullFilePath());
                }
                this.activity.photoPaths.add("add_image");
            }

            // 初始化图片网格
            this.activity.initPhotoGrid();

            // 添加上传的附件
            if (this.activity.matterInfo.getAxtMatterFileList().size() > 0) {
                // Uploaded files replace the current list only when the response has some;
                // otherwise the existing list stays.
                this.activity.uploadFiles.clear();
                this.activity.uploadFiles.addAll(this.activity.matterInfo.getAxtMatterFileList());
                this.activity.uploadFileAdapter.setData(this.activity.uploadFiles);
                this.activity.uploadFileAdapter.notifyDataSetChanged();
            }

            // 根据报工状态更新UI
            if (this.activity.matterInfo.getMatterStatus() == 3) {
                this.activity.editContent.setEnabled(false);
                this.activity.photoAdapter.setHideDeleteIcon(true);
                // Removes one "add_image" entry so the grid offers no add slot.
                this.activity.photoPaths.remove("add_image");
                this.activity.photoAdapter.notifyDataSetChanged();
                this.activity.imgUploadFile.setVisibility(View.GONE);

                this.activity.uploadFileAdapter.setReadOnly(true);

                // 隐藏提交按钮
                this.activity.commitLayout.setVisibility(View.GONE);

                // 显示/隐藏服务器返回的图片和附件
                if (this.activity.matterInfo.getAxtMatterFileList().size() > 0) {
                    this.activity.uploadFileLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.uploadFileLayout.setVisibility(View.GONE);
                }
                if (this.activity.matterInfo.getAxtMatterImgList().size() > 0) {
                    this.activity.imageLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.imageLayout.setVisibility(View.GONE);
                }
            } else {
                // 显示提交按钮
                this.activity.commitLayout.setVisibility(View.VISIBLE);

                // 移除添加图片按钮（用于重新设置）
                for (Iterator<String> iterator = this.activity.photoPaths.iterator(); iterator.hasNext(); ) {
                    String path = iterator.next();
                    if (path.equals("add_image")) {
                        iterator.remove();
                    }
                }
                this.activity.photoPaths.add("add_image");
                this.activity.imgUploadFile.setVisibility(View.VISIBLE);
            }
        }
    }
}
