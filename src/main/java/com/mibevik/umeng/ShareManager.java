/*
 * Starts a UMeng ShareAction with one platform and one text. An anonymous UMShareListener turns
 * each of its three outcomes into the matching ShareCallback method and passes back the caller's
 * Platform, not the SHARE_MEDIA that UMeng reports.
 */
package com.mibevik.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享: shares a text to a platform through UMeng and tells the callback how it ended.
 */
public final class ShareManager {

    /**
     * Only static methods, so it is never instantiated.
     */
    private ShareManager() {
    }

    /**
     * The callback is used inside every listener method, so it must not be null.
     */
    public static void share(Activity activity, Platform platform, String text, ShareCallback callback) {
        new ShareAction(activity)
                .setPlatform(platform.media)
                .withText(text)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        callback.onComplete(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        callback.onError(platform, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        callback.onCancel(platform);
                    }
                })
                .share();
    }

    /**
     * Each method gets the Platform the share was started with.
     */
    public interface ShareCallback {

        /** 分享失败 */
        void onError(Platform platform, Throwable throwable);

        /** 分享成功 */
        void onComplete(Platform platform);

        /** 分享取消 */
        void onCancel(Platform platform);
    }
}
