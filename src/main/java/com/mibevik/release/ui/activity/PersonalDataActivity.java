package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;

/**
 *    desc   : 个人资料: the avatar, changed by picking a photo, which is then uploaded.
 */
public final class PersonalDataActivity extends MyActivity {

    @BindView(R.id.iv_person_data_avatar)
    ImageView mAvatarView;

    /** 头像地址: the photo picked, then the address the upload answered */
    String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        setTitleText("个人资料");
        setOnClickListener(R.id.iv_person_data_avatar);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_data_avatar) {
            // At most one photo can be picked. AvatarSelectListener receives the chosen path,
            // which becomes avatarUrl until the upload answers.
            PhotoActivity.start(this, 1, new AvatarSelectListener(this));
        }
    }
}
