/*
 * Mutable carrier posted on EventBus, where every field starts null and is optional. A sender sets
 * tag plus whichever payload it needs. Subscribers overriding onMessageEvent(EventBusModel) in
 * BaseActivity or BaseFragment subclasses compare tag before reading the payload.
 */
package com.bellanor.yishuncoach.utils;

/**
 * desc: EventBus 传递的消息体
 * tag 区分是哪个页面发出的消息，object / data / msg 携带内容
 */
public class EventBusModel {
    /** 消息标识 */
    private String tag;
    /** 携带的对象，接收方按 tag 转成对应的类型 */
    private Object object;
    /** 携带的文字（比如地区名、日期） */
    private String data;
    /** 携带的文字（比如时间、未读数） */
    private String msg;

    /**
     * This no-argument constructor followed by setters is the only way to build one.
     */
    public EventBusModel() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getObject() {
        return object;
    }

    /**
     * object is untyped, so the receiver's cast must match what the sender stored. A mismatch
     * throws ClassCastException on the main thread where the subscribers run.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
