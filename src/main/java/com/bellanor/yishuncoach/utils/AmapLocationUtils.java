/*
 * Builds the AMap location client settings and turns a location result into a readable report
 * while copying the fix into global application state. getDefaultOption gives a high-accuracy,
 * repeating configuration, and getLocationStr is meant to be fed each AMapLocation that client
 * delivers. On success it stores latitude, longitude, province, city, district and a rounded ad
 * code through BaseApplication's static setters, so other screens read the last fix from there; on
 * failure it leaves that state untouched. The report only goes to LogUtils.e, whose body is empty,
 * so storing the fix is the method's only lasting effect.
 */
package com.bellanor.yishuncoach.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.bellanor.yishuncoach.base.BaseApplication;

/**
 * desc: 高德地图定位
 */

public class AmapLocationUtils {

    /**
     * 默认定位配置
     */
    public static AMapLocationClientOption getDefaultOption(){
        // Returns a new option object on every call, so a caller may change it without affecting
        // other callers.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 是否gps优先
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔，单位毫秒
        mOption.setInterval(2000);
        // 设置是否返回地址信息
        mOption.setNeedAddress(true);
        // 设置是否只定位一次
        mOption.setOnceLocation(false);
        // 设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        // 设置是否使用传感器
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描
        mOption.setWifiScan(true);
        // 设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        // 设置网络请求的协议
        mOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return mOption;
    }

    /**
     * Null input is only logged and returns at once, leaving the stored location as it was.
     */
    public static void getLocationStr(AMapLocation loc){
        if (null == loc) {
            LogUtils.e("ProfitApp","定位失败，loc is null");
            return;
        }
        StringBuffer sb = new StringBuffer();

        // An error code of 0 is the success case; any other code takes the failure branch and
        // stores nothing.
        if(loc.getErrorCode() == 0){
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米"+ "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + loc.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + loc.getSatellites() + "\n");
            sb.append("国    家    : " + loc.getCountry() + "\n");
            sb.append("省            : " + loc.getProvince() + "\n");
            sb.append("市            : " + loc.getCity() + "\n");
            sb.append("城市编码 : " + loc.getCityCode() + "\n");
            sb.append("区            : " + loc.getDistrict() + "\n");
            sb.append("区域 码   : " + loc.getAdCode() + "\n");
            sb.append("地    址    : " + loc.getAddress() + "\n");
            sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + loc.getTime() + "\n");
            // 保存全局经纬度信息
            BaseApplication.setLatitude(String.valueOf(loc.getLatitude()));
            BaseApplication.setLongitude(String.valueOf(loc.getLongitude()));
            BaseApplication.setProvince(loc.getProvince());
            BaseApplication.setCity(loc.getCity());
            BaseApplication.setDistrict(loc.getDistrict());
            // Rounds the ad code down to a multiple of 100, e.g. "440305" -> 440300. A fix without
            // an ad code (outside the mainland service area) stores none.
            BaseApplication.setAdCode(TextUtils.isEmpty(loc.getAdCode()) ? null : String.valueOf(Long.parseLong(loc.getAdCode()) / 100 * 100));
        }else{
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        LogUtils.e("ProfitApp",sb.toString());
    }
}
