package com.mibevik.release.ui.activity;

import android.content.Intent;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.mibevik.release.http.response.UnreadCountBean;

class HomeUnreadCountCallback extends a_2<HttpResult<UnreadCountBean>> {

    final  HomeActivity activity;

    HomeUnreadCountCallback(HomeActivity activity, d_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<UnreadCountBean> result) {
        UnreadCountBean unreadBean = result.getData();
        // A null payload leaves both the badge and the broadcast untouched.
        if (null != unreadBean) {
            activity.msgPointCount = unreadBean.getTotalCount();
            // Tab index 2 receives the total unread count.
            activity.navigationBar.setMsgPointCount(2,activity.msgPointCount);

            // Receivers listen for the action name "refreshUnreadCount" and the two extra keys;
            // renaming any of them silently stops their updates.
            Intent intent = new Intent("refreshUnreadCount");
            intent.putExtra("newsUnreadCount", unreadBean.getNoticeCount());
            intent.putExtra("notifyUnreadCount", unreadBean.getAnnouncementCount());
            activity.sendBroadcast(intent);
        }
    }
}
