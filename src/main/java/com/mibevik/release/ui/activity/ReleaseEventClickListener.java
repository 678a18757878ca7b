/*
 * Click handler that opens ChooseTaskActivity for a result and hands the returned task to
 * ReleaseEventActivity.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import com.mibevik.release.http.response.MatterWorkInfoBean;

class ReleaseEventClickListener implements View.OnClickListener {
    final  ReleaseEventActivity activity;

    ReleaseEventClickListener(ReleaseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForResult(ChooseTaskActivity.class, (resultCode, data) -> {
            if (data != null) {
                // The result code is not checked; any non-null intent is used. The task is read as
                // a Serializable under "taskDetail", and if that extra is absent, setMatterInfo
                // receives null.
                MatterWorkInfoBean matterWorkInfoBean = (MatterWorkInfoBean) data.getSerializableExtra("taskDetail");

                activity.setMatterInfo(matterWorkInfoBean);
            }
        });
    }
}
