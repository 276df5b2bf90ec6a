/*
 * Wraps startActivity calls. The plain and finishing variants all end in gotoActivity(Context,
 * Class, Bundle), which builds an explicit Intent and copies the bundle's extras when one is
 * given. The result variant builds its own Intent and carries no extras.
 */
package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * desc: 页面跳转工具类
 */
public class IntentUtils {

    /**
     * 跳转页面
     */
    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    /**
     * 跳转页面并携带数据（bundle 可以为 null）
     */
    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
        context.startActivity(intent);
    }

    /**
     * 跳转页面并关闭当前页面
     */
    public static void gotoActivityAndFinish(Activity activity, Class<?> cls) {
        gotoActivityAndFinish(activity, cls, null);
    }

    /**
     * 跳转页面、携带数据（bundle 可以为 null）并关闭当前页面
     */
    public static void gotoActivityAndFinish(Activity activity, Class<?> cls, Bundle bundle) {
        gotoActivity(activity, cls, bundle);
        // finish runs after the new page has been started, which removes the current page from the
        // back stack, so pressing Back skips it.
        activity.finish();
    }

    /**
     * 跳转页面并等待返回结果
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        Intent intent = new Intent(activity, cls);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
