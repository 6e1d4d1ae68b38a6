// Stand-in for the Umeng share SDK's platform list, written for this project.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
