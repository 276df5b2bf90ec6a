/*
 * Groups static helpers for hashing, closing the HUD, intents, screen scaling, number formatting,
 * window dimming and image upload. None keeps state, so each works from any page given its own
 * Context or Activity.
 */
package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bigkoo.svprogresshud.SVProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * desc: 常用工具类
 */
public class AppUtils {

    /**
     * md5 加密，返回 32 位小写十六进制
     */
    public static String md5(String s) {
        try {
            // Encoding with UTF-8 gives the same digest on every device whatever the default
            // charset; a null s throws NullPointerException.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the 16 bytes as a positive number, and %032x restores the
            // leading zeros BigInteger drops. A digest starting with byte 0x0a therefore still
            // yields 32 characters beginning "0a".
            return String.format(Locale.US, "%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 关闭加载框
     */
    public static void dismissSvProgressHud(SVProgressHUD svProgressHUD) {
        // The null check lets callers pass a HUD that was never created, and only a showing HUD is
        // dismissed.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * 打电话：打开拨号界面并填好号码
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 把设计稿（750*1334）上的高度换算成当前屏幕的像素
     */
    public static int returnHeight(int designPx, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps precision in int math, and the result is truncated.
        // Example: 100 on a 1920-pixel-high screen gives 192000 / 1334 = 143.
        return designPx * dm.heightPixels / 1334;
    }

    /**
     * 把设计稿（750*1334）上的宽度换算成当前屏幕的像素
     */
    public static int returnWidth(int designPx, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 375 on a 1080-pixel-wide screen gives 375 * 1080 / 750 = 540.
        return designPx * dm.widthPixels / 750;
    }

    /**
     * 保留一位小数，例如 1.46 -> "1.5"
     */
    public static String keepADemicalOfDouble(double d) {
        // Locale.US keeps the decimal point a dot on devices whose locale uses a comma. For
        // example, 2.04 gives "2.0".
        return String.format(Locale.US, "%.1f", d);
    }

    /**
     * 设置页面的透明度，弹出窗口时让背景变暗
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque) for the whole window. Callers must set it
        // back to 1f when the popup closes, or the page stays dimmed.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 打开系统的图片选择（相册是别的应用），选中的图片在 onActivityResult 里返回
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取选中的图片，转成 base64 字符串用于上传
     */
    public static String imageToBase64(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream even when reading fails. The IOException goes to
        // the caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole image is collected in memory, and the base64 text is about 4/3 of its
            // size, so a 3 MB photo becomes roughly a 4 MB string.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP leaves out line breaks, so the result fits in a single form field.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
