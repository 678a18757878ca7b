/*
 * Applies an unread-count response on HomeActivity. It stores the total on the activity, shows it
 * as a badge on the navigation bar, and broadcasts the per-type counts with the
 * "refreshUnreadCount" action.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.UnreadCountBean;

class HomeUnreadCountCallback extends HttpCallback<HttpResult<UnreadCountBean>> {

    final  HomeActivity activity;

    HomeUnreadCountCallback(HomeActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<UnreadCountBean> result) {
        UnreadCountBean unreadBean = result.getData();
        // A null payload leaves the previous count, the badge and any receivers untouched.
        if (null != unreadBean) {
            activity.msgPointCount = unreadBean.getTotalCount();
            // The badge goes on tab index 2, with the same total just stored in msgPointCount.
            activity.navigationBar.setMsgPointCount(2,activity.msgPointCount);

            Intent intent = new Intent("refreshUnreadCount");
            intent.putExtra("newsUnreadCount", unreadBean.getNoticeCount());
            // Receivers must use these keys: the notice count travels as "newsUnreadCount" and the
            // announcement count as "notifyUnreadCount".
            intent.putExtra("notifyUnreadCount", unreadBean.getAnnouncementCount());
            activity.sendBroadcast(intent);
        }
    }
}
