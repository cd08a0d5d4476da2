// Stand-in for com.umeng.socialize SHARE_MEDIA (U-Share is not served by Maven Central).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
