// Stand-in for the Hyphenate chat demo's home screen (not served): only its unread-message count is left; the app's own view.home.MainActivity is the home screen.
package com.hyphenate.chatuidemo.ui;

/**
 * 未读消息数：ImService 在收到消息、打开会话、登录和退出时更新，MineFragment 读取。
 */
public class MainActivity {

    public static int count;

    private MainActivity() {
    }
}
