// Stand-in for the Hyphenate chat demo's home screen (not served): only its unread-message count is left; the app's own view.home.MainActivity is the home screen.
package com.hyphenate.chatuidemo.ui;

/**
 * 未读消息数，MineFragment 读取。聊天服务的替身收不到别人的消息，所以它只在退出登录时清零。
 */
public class MainActivity {

    public static int count;

    private MainActivity() {
    }
}
