/*
 * Handles the avatar upload response: the URL string returned by the server replaces the local
 * file path in the activity's avatarUrl, and the avatar view is reloaded from that URL.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.bumptech.glide.Glide;

class AvatarLoadCallback extends HttpCallback<HttpResult<String>> {

    /** 宿主 */
    final AvatarSelectListener owner;

    AvatarLoadCallback(AvatarSelectListener owner, OnHttpListener lifecycle) {
        super(lifecycle);
        this.owner = owner;
    }

    @Override
    public void onSucceed(HttpResult<String> data) {
        // Overwrites the local path that AvatarSelectListener stored, so later reads of avatarUrl
        // see the server URL.
        owner.activity.avatarUrl = data.getData();
        Glide.with(owner.activity.getActivity())
                .load(owner.activity.avatarUrl)
                .into(owner.activity.mAvatarView);
    }
}
