/*
 * Keeps a process-wide handle to the Application and the last known location in static fields.
 * onCreate stores the instance and loads the cached user account before any page starts. Only
 * longitude and latitude have getters here; province, city, district and adCode can only be
 * written.
 */
package com.bellanor.yishuncoach.base;

import android.app.Application;

import com.bellanor.yishuncoach.mvp.model.UserAccount;

/**
 * 全局的 Application，保存实例和最近一次定位的结果
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;

    /**
     * Each location value stays null until its setter is called. The values are not persisted, so
     * they are lost when the process dies.
     */
    private static String longitude;
    private static String latitude;
    private static String province;
    private static String city;
    private static String district;
    private static String adCode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //读取缓存的用户信息
        UserAccount.load(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String longitude) {
        BaseApplication.longitude = longitude;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String latitude) {
        BaseApplication.latitude = latitude;
    }

    public static void setProvince(String province) {
        BaseApplication.province = province;
    }

    public static void setCity(String city) {
        BaseApplication.city = city;
    }

    public static void setDistrict(String district) {
        BaseApplication.district = district;
    }

    public static void setAdCode(String adCode) {
        BaseApplication.adCode = adCode;
    }
}
