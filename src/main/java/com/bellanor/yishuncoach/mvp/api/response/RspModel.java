/*
 * Generic envelope around every response body: data is typed per endpoint through T, and success()
 * is the one check callers need, true only when code equals 101.
 */
package com.bellanor.yishuncoach.mvp.api.response;

/**
 * 接口返回的统一格式：code 为 101 时成功，其他时 msg 为错误信息
 */
public class RspModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return code == 101;
    }
}
