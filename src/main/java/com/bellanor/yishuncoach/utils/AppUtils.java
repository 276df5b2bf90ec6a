package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bigkoo.svprogresshud.SVProgressHUD;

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
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 关闭加载框
     */
    public static void dismissSvProgressHud(SVProgressHUD svProgressHUD) {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * 打电话：打开拨号界面并填好号码
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 把设计稿（750*1334）上的高度换算成当前屏幕的像素
     */
    public static int returnHeight(int designPx, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return designPx * dm.heightPixels / 1334;
    }

    /**
     * 把设计稿（750*1334）上的宽度换算成当前屏幕的像素
     */
    public static int returnWidth(int designPx, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return designPx * dm.widthPixels / 750;
    }

    /**
     * 保留一位小数，例如 1.46 -> "1.5"
     */
    public static String keepADemicalOfDouble(double d) {
        return String.format(Locale.US, "%.1f", d);
    }

    /**
     * 设置页面的透明度，弹出窗口时让背景变暗
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
