/*
 * Shows toasts on the context given at construction: short ones from string resources, or plain
 * text with a duration chosen by the caller.
 */
package com.bellanor.yishuncoach.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * desc: Toast 工具类
 */
public class ToastUtils {

    private Context mContext;

    public ToastUtils(Context context) {
        mContext = context;
    }

    public void show(@StringRes int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public void show(String msg, int duration) {
        Toast.makeText(mContext, msg, duration).show();
    }
}
