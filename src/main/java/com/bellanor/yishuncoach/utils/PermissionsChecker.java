/*
 * Reports whether any permission in a given set is still missing, checking each one against the
 * application context.
 */
package com.bellanor.yishuncoach.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * desc: 权限检测器
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so a checker held long-term does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合
     *
     * @return 有任何一个权限没有被授予时返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // Returns at the first missing permission; with no arguments the loop is skipped and the
        // result is false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少某个权限
     */
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
