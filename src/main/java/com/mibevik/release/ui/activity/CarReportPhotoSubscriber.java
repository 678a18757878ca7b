/*
 * Handles the report-detail response for CarReportActivity. On success it fills the detail title
 * and message, turns the attached image list into a two-column photo grid, and opens ImageActivity
 * when a photo is tapped. It writes the activity's views directly, so those views must exist
 * before the response arrives. Failures are left to the parent HttpCallback and its listener.
 */
package com.mibevik.release.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ImageListAdapter;
import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.alibaba.fastjson.JSON;
import com.mibevik.release.http.response.EventFileInfo;
import com.mibevik.release.http.response.HandleRecordBean;
import com.mibevik.release.other.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 取得车辆上报详情
 * <p>
 * 回调
 */
class CarReportPhotoSubscriber extends HttpCallback<HttpResult<HandleRecordBean>> {

    /**
     * 外部类
     */
    final CarReportActivity activity;

    CarReportPhotoSubscriber(final CarReportActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<HandleRecordBean> data) {
        // A null result or null payload leaves the screen untouched: no title, message or grid is
        // set.
        if (data != null && data.getData()!= null) {
            activity.tvDetailTitle.setText("上报详情");
            activity.tvDetailDesc.setText(data.getData().getHandleMessage());
            // imgInfoList is a JSON array string parsed into file infos, and each one's imgBase64
            // value becomes a display entry; an absent or empty list parses to null and shows none.
            List<EventFileInfo> fileList = JSON.parseArray(data.getData().getImgInfoList(), EventFileInfo.class);
            // 显示 图片
            ArrayList<String> photoUrls = new ArrayList<>();
            for (int i = 0; fileList != null && i < fileList.size(); i++) {
                photoUrls.add(fileList.get(i).getImgBase64());
            }
            ImageListAdapter adapter = new ImageListAdapter(activity);
            adapter.setData(photoUrls);
            activity.rvPhoto.setLayoutManager(new GridLayoutManager(activity, 2));
            // Each tap first rewrites every entry that does not contain the host URL through
            // getImageUrl, then opens the viewer at the tapped position.
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                for (int i = 0; i < photoUrls.size(); i++) {
                    if(!photoUrls.get(i).contains(AppEnvironment.getHostUrl())){
                        // The entry is replaced in place in photoUrls, so the rewritten value is
                        // what the next tap sees.
                        photoUrls.set(i,activity.getImageUrl(photoUrls.get(i))) ;
                    }
                }
                ImageActivity.start(activity, photoUrls, position);
            });
            // The adapter is attached only after its data and click listener are set.
            activity.rvPhoto.setAdapter(adapter);
        }
    }


}
