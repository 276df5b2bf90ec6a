package com.bellanor.yishuncoach.mvp.model;

/**
 * 注册接口返回的数据，页面只用返回的 msg
 */
public class RegisterModel {
}
