package com.bellanor.yishuncoach.utils;

/**
 * desc: log工具类（不输出任何日志）
 */
public class LogUtils {
    /**
     * debug级别log
     * @param message 内容
     */
    public static void d(String tag, String message) {
    }

    /**
     * error级别log
     * @param message 内容
     */
    public static void e(String tag, String message) {
    }
}
