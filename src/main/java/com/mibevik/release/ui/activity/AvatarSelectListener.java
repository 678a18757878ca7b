/*
 * Reacts to a photo pick by showing the first chosen image in the activity's avatar view at once
 * and then posting that file to the server. When the post succeeds, AvatarLoadCallback swaps in
 * the URL the server returns.
 */
package com.mibevik.release.ui.activity;

import app.http.request.UpdateImageRequest;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;

import java.io.File;
import java.util.List;

class AvatarSelectListener implements PhotoActivity.PhotoSelectListener {

    /** 宿主 */
    final PersonalDataActivity activity;

    AvatarSelectListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> data) {
        // Only the first path is used, so the list must hold at least one entry or get(0) throws.
        activity.avatarUrl = data.get(0);
        Glide.with(activity.getActivity())
                .load(activity.avatarUrl)
                .into(activity.mAvatarView);
        // 上传头像
        EasyHttp.post(activity)
                .api(new UpdateImageRequest().setImage(new File(activity.avatarUrl)))
                .request(new AvatarLoadCallback(this, activity));
    }

    /**
     * Cancelling the picker leaves the current avatar and avatarUrl as they were.
     */
    @Override
    public void onCancel() {

    }
}
