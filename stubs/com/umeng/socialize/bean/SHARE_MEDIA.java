// Stand-in for the Umeng share SDK (not served here; an outside service): the share targets widget/popupwindow/PopupShare names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    QZONE
}
