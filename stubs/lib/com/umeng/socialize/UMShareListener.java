// Stand-in for the UMeng share SDK (package com.umeng.socialize), which is not served here: the outcome
// of one share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The SDK's listener also declares onStart, which this one leaves out.
 */
public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
