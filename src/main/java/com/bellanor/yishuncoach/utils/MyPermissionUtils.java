/*
 * Requests the app's fixed set of runtime permissions in one batch and reports back through
 * PermissionGrant once all of them are held. requestMultiPermissions first works out which
 * permissions are missing. If none are, it calls back at once; otherwise it asks the system. The
 * page must then pass its onRequestPermissionsResult on to requestPermissionsResult, which calls
 * back only when every result is granted. Both paths use request code 34, so the callback cannot
 * tell whether the permissions were already held or were just granted.
 */
package com.bellanor.yishuncoach.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.bellanor.yishuncoach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 运行时权限申请工具类
 * 一次申请应用需要的全部权限，全部授予后以请求码 34 回调
 */
public class MyPermissionUtils {

    /** 一次申请多个权限的请求码 */
    public static final int CODE_MULTI_PERMISSION = 34;

    /** 应用需要的运行时权限 */
    private static final String[] requestPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };

    /**
     * Private constructor: every member is static, so no instance is needed.
     */
    private MyPermissionUtils() { }

    /**
     * 权限授予的回调
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 一次申请全部权限：已经全部授予时直接回调 34，否则向系统申请缺少的权限，
     * 结果在页面的 onRequestPermissionsResult 里交给 requestPermissionsResult
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        if (activity == null) {
            return;
        }
        // Only permissions not yet granted are requested, so the system dialog never asks again
        // for ones already held.
        List<String> noGranted = getNoGrantedPermission(activity);
        if (noGranted.isEmpty()) {
            if (grant != null) {
                grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            }
            return;
        }
        // The array is sized to the list so toArray fills it in place; the outcome arrives later
        // in the page's onRequestPermissionsResult, not here.
        ActivityCompat.requestPermissions(activity, noGranted.toArray(new String[noGranted.size()]), CODE_MULTI_PERMISSION);
    }

    /**
     * 处理系统返回的申请结果：请求码 34 且全部授予时回调 34，有被拒绝的给出提示；
     * 其他请求码不处理
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        // Results with any other request code come from other requests on the same page; they get
        // neither a callback nor a toast.
        if (activity == null || requestCode != CODE_MULTI_PERMISSION) {
            return;
        }
        if (isAllGranted(grantResults)) {
            if (grant != null) {
                grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.utils_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isAllGranted(int[] grantResults) {
        // A null or empty result array counts as not granted, so it leads to the denial toast
        // rather than the callback.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 还没有授予的权限
     */
    private static List<String> getNoGrantedPermission(Activity activity) {
        List<String> permissions = new ArrayList<>();
        for (String permission : requestPermissions) {
            // Permissions are checked in the order of requestPermissions, so the returned list and
            // the system dialog keep that order.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        return permissions;
    }
}
