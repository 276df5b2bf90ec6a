// Stand-in for the Umeng share SDK (not served; the sharing itself is done by other apps): the share targets.
package com.umeng.socialize.bean;

/**
 * 分享平台。toString() 是平台的中文名，分享面板和回调的提示都用它。
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String showName;

    SHARE_MEDIA(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return showName;
    }
}
