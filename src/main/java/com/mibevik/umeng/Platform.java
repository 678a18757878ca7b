package com.mibevik.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享平台: each target with its UMeng name.
 */
public enum Platform {

    /** 微信 */
    WECHAT(SHARE_MEDIA.WEIXIN);

    /**
     * Package-private: only the share code in this package reads the UMeng value.
     */
    final SHARE_MEDIA media;

    Platform(SHARE_MEDIA media) {
        this.media = media;
    }
}
