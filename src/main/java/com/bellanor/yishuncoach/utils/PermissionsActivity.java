/*
 * A screen with no layout of its own that requests the permissions passed in its intent. It
 * finishes with RESULT_OK when every one is granted, or with RESULT_CANCELED after a toast when
 * any is denied. Callers start it through the static startActivityForResult and match the result
 * with their own request code.
 */
package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.bellanor.yishuncoach.R;

/**
 * desc: 权限获取页面
 * 申请传入的权限，把是否全部授予作为结果返回并关闭；发起页面在 onResume 里会重新检查
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "com.bellanor.yishuncoach.permission.extra_permission";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // The varargs array is stored as a String[] extra under the key that onCreate reads back.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 0 is local to this screen; the caller's code only tags the activity result.
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied entry ends the screen as canceled; an empty array skips the loop and
        // ends in RESULT_OK.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.utils_permission_denied, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
