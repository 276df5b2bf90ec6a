/*
 * Thin wrapper over ImService for the chat account. login reads the chat id from
 * UserAccount.getHx(), and when that id is null or empty it logs an error and skips the call.
 * logout forwards straight to ImService.
 */
package com.bellanor.yishuncoach.utils;

import android.text.TextUtils;

import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.hyphenate.chatuidemo.ui.ImService;

/**
 * desc: 环信登录、退出
 */
public class EaseLogin {

    /**
     * 环信登录。聊天账号是 UserAccount.getHx()，所以要在 UserAccount.updateUserAccount 之后调用；
     * 账号为空时不登录，聊天页发不出消息。
     */
    public static void login() {
        String hx = UserAccount.getHx();
        if (TextUtils.isEmpty(hx)) {
            LogUtils.e("ProfitApp", "环信登录失败，hx is empty");
            return;
        }
        ImService.login(hx);
        LogUtils.d("ProfitApp", "环信登录成功：" + hx);
    }

    /**
     * 环信退出（设置页确认退出登录时）
     */
    public static void logout() {
        ImService.logout();
    }
}
