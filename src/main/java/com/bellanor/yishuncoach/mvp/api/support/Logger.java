/*
 * Sends each log line from LoggingInterceptor to LogUtils.e under the tag "ProfitApp".
 */
package com.bellanor.yishuncoach.mvp.api.support;

import com.bellanor.yishuncoach.utils.LogUtils;

public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.e("ProfitApp", message);
    }
}
