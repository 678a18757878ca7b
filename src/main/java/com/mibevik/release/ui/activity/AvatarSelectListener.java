package com.mibevik.release.ui.activity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Previews the first chosen photo as the avatar straight away.
 */
class AvatarSelectListener implements PhotoActivity.PhotoSelectListener {

    /** 宿主 */
    final PersonalDataActivity activity;

    AvatarSelectListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> data) {
        // Only the first path is used, so the selection must have at least one item.
        activity.avatarUrl = data.get(0);
        Glide.with(activity.getActivity())
                .load(activity.avatarUrl)
                .into(activity.mAvatarView);
    }

    @Override
    public void onCancel() {

    }
}
