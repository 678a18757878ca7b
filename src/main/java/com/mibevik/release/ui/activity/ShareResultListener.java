/*
 * Reports the outcome of a share as one of three fixed toasts: error, success or cancel. The
 * platform and throwable are not read, so an error toast shows no cause.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.umeng.Platform;
import com.mibevik.umeng.ShareManager;

class ShareResultListener implements ShareManager.ShareCallback {

    /** 宿主 */
    final DialogActivity activity;

    ShareResultListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        activity.toast("分享出错");
    }

    @Override
    public void onComplete(Platform platform) {
        activity.toast("分享成功");
    }

    @Override
    public void onCancel(Platform platform) {
        activity.toast("分享取消");
    }
}
