/*
 * Renders a warning event on WarnResultActivity from a successful response. It stores the event on
 * the activity; fills the titles, description, info lines and level icon; and builds a two-column
 * photo grid whose taps open the image preview. The event image is then loaded into the banner.
 */
package com.mibevik.release.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ImageListAdapter;
import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;
import com.mibevik.release.http.response.EventVideoInfo;
import com.mibevik.release.other.AppEnvironment;

import java.util.ArrayList;

class WarnResultDetailCallback extends HttpCallback<HttpResult<EventVideoInfo>> {
    final  WarnResultActivity activity;

    WarnResultDetailCallback(WarnResultActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<EventVideoInfo> result) {
        // The event is kept on the activity because the grid's click handler reads it again at tap
        // time.
        activity.eventInfo = result.getData();
        activity.tvInfoTitle.setText(activity.eventInfo.getEventType());
        activity.tvDetailTitle.setText(activity.eventInfo.getEventType());
        // Without video progress, the description and photo grid keep whatever they showed before.
        if (activity.eventInfo.getVideoProgress() != null) {
            activity.tvDetailDesc.setText(activity.eventInfo.getVideoProgress().getReportDescribe());
            ImageListAdapter adapter = new ImageListAdapter(activity);
            adapter.setData(activity.eventInfo.getVideoProgress().getReportImg());
            activity.rvPhoto.setLayoutManager(new GridLayoutManager(activity, 2));
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                ArrayList<String> images = new ArrayList<>();
                // The full URL list is rebuilt through getImageUrl on every tap, in the same order
                // as the grid. Tapping the third photo therefore opens the preview at index 2 of
                // that list.
                for (int i = 0; i < activity.eventInfo.getVideoProgress().getReportImg().size(); i++) {
                    images.add(activity.getImageUrl(activity.eventInfo.getVideoProgress().getReportImg().get(i)));
                }
                ImageActivity.start(activity, images, position);
            });
            activity.rvPhoto.setAdapter(adapter);
        }
        activity.tvTime.setText(String.format("警告时间：   %s", activity.eventInfo.getTimestamp()));
        activity.tvDevice.setText(String.format("设备名称：   %s", activity.eventInfo.getCameraName()));
        activity.tvLocation.setText(String.format("具体位置：   %s", activity.eventInfo.getDeviceAddress()));
        // Level "低" selects the low icon and "高" the high icon; any other text selects the medium
        // icon.
        switch (activity.eventInfo.getDeviceLevel()) {
            case "低":
                activity.imgLevel.setImageResource(R.drawable.icon_level_low);
                break;
            case "高":
                activity.imgLevel.setImageResource(R.drawable.icon_level_high);
                break;
            default:
                activity.imgLevel.setImageResource(R.drawable.icon_level_med);
                break;
        }
        activity.bannerImages.clear();
        // Clearing first means the banner holds exactly one image: the AppEnvironment host URL
        // joined with the event's image path. Images from a previous load do not pile up.
        activity.bannerImages.add(AppEnvironment.getHostUrl() + result.getData().getImagePath());
        activity.initBanner(activity.infoBanner, activity.bannerImages);
    }
}
