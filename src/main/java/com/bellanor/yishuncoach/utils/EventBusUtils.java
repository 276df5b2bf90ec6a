package com.bellanor.yishuncoach.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: EventBus 工具类
 * post 是同步的：在主线程发送时，接收方的 MAIN 方法在返回前已经执行完
 */
public class EventBusUtils {

    /**
     * 发送字符串消息（一般是发送页面的类名）
     */
    public static void sendEvent(String event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送带内容的消息
     */
    public static void sendEvent(EventBusModel event) {
        EventBus.getDefault().post(event);
    }
}
