// Stand-in for the UMeng share SDK (package com.umeng.socialize), which is not served here: the share
// targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
