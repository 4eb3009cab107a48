// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not served here): platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
