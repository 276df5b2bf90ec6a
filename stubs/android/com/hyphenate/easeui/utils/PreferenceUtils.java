// Stand-in for the Hyphenate EaseUI preference helper (not served): string settings kept in SharedPreferences, e.g. a peer's nick under "<hx>userNick".
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存字符串设置（如对方的昵称 "<hx>userNick"、头像 "<hx>userPic"），用前先 init(Context)
 */
public class PreferenceUtils {

    private static SharedPreferences sPreferences;

    public static synchronized void init(Context context) {
        sPreferences = context.getApplicationContext()
                .getSharedPreferences(PreferenceUtils.class.getName(), Context.MODE_PRIVATE);
    }

    public static synchronized void commitString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static synchronized String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            throw new IllegalStateException("PreferenceUtils.init(Context) 未调用");
        }
        return sPreferences;
    }
}
