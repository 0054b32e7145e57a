// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the share targets the
// app offers (WeChat chat, Moments, favourites).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE
}
