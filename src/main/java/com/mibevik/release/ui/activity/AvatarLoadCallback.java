package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.bumptech.glide.Glide;

/**
 * Shows the uploaded avatar: stores the URL the server returns and loads it into the avatar view.
 */
class AvatarLoadCallback extends a_2<HttpResult<String>> {

    /** 宿主 */
    final AvatarSelectListener owner;

    AvatarLoadCallback(AvatarSelectListener owner, d_2 lifecycle) {
        super(lifecycle);
        this.owner = owner;
    }

    @Override
    public void a(HttpResult<String> data) {
        // avatarUrl is replaced with the server URL, so later saves use the uploaded address, not
        // the local path.
        owner.activity.avatarUrl = data.getData();
        Glide.with(owner.activity.getActivity())
                .load(owner.activity.avatarUrl)
                .into(owner.activity.mAvatarView);
    }
}
