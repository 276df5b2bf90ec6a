// Stand-in for the Hyphenate EaseUI user helper (not served): keeps the signed-in user's own chat id and avatar.
package com.hyphenate.easeui.utils;

/**
 * 自己的聊天账号和头像，登录后设置
 */
public class EaseUserUtils {

    private static String sMyHxId;
    private static String sMyAvatarUrl;

    public static synchronized void setMyUserInfo(String hxId, String avatarUrl) {
        sMyHxId = hxId;
        sMyAvatarUrl = avatarUrl;
    }
}
