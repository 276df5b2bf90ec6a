// Stand-in for the AMap location SDK (its device service never answers under Robolectric): the location client, fed from Java system properties.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 定位客户端。startLocation() 之后在主线程回调一次定位结果，位置来自 Java 系统属性：
 * yishuncoach.location.latitude / longitude（必须），以及 country、province、city、citycode、
 * district、adcode、address、poiname（可选）。没有经纬度时回调一次失败结果（错误码 12）。
 */
public class AMapLocationClient {

    private static final String PREFIX = "yishuncoach.location.";
    /**
     * 缺少定位权限或拿不到位置时的错误码
     */
    private static final int ERROR_NO_LOCATION = 12;
    private static final int TYPE_GPS = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mPending;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            mPending = false;
            if (mListener != null) {
                mListener.onLocationChanged(readLocation(mOption.isNeedAddress()));
            }
        }
    };

    /**
     * 位置来自系统属性，不用 context
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * 开始定位：结果通过主线程 Looper 回调一次，不在本方法里同步回调
     */
    public void startLocation() {
        // A start while a report is still queued is ignored, and after that one report nothing
        // repeats, unlike the SDK, which keeps reporting at the option's interval until
        // stopLocation.
        if (!mPending) {
            mPending = true;
            mHandler.post(mReport);
        }
    }

    /**
     * 停止定位：还没送出的结果不再回调
     */
    public void stopLocation() {
        mPending = false;
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation readLocation(boolean needAddress) {
        AMapLocation location = new AMapLocation();
        location.setTime(System.currentTimeMillis());
        String latitude = property("latitude");
        String longitude = property("longitude");
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return failed("未设置经纬度：" + PREFIX + "latitude=" + latitude
                    + "，" + PREFIX + "longitude=" + longitude);
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            return failed("无法解析经纬度：" + PREFIX + "latitude=" + latitude
                    + "，" + PREFIX + "longitude=" + longitude);
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return failed("经纬度超出范围：" + lat + "，" + lng);
        }
        location.setErrorCode(0);
        location.setLocationType(TYPE_GPS);
        location.setProvider(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The 10 m accuracy and 8 satellites are fixed values here, whereas the SDK takes them
        // from the actual fix.
        location.setAccuracy(10f);
        location.setSatellites(8);
        if (needAddress) {
            // Address fields come only from the properties and never from the coordinates, unlike
            // the SDK, which looks them up; with province 上海市 and no city set, city becomes 上海市
            // and the address is 上海市 plus the district.
            String province = property("province", "");
            // 直辖市的省和市相同
            String city = property("city", province);
            String district = property("district", "");
            String derivedAddress = TextUtils.equals(province, city) ? province + district : province + city + district;
            location.setCountry(property("country", "中国"));
            location.setProvince(province);
            location.setCity(city);
            location.setCityCode(property("citycode", ""));
            location.setDistrict(district);
            location.setAdCode(property("adcode", ""));
            location.setAddress(property("address", derivedAddress));
            location.setPoiName(property("poiname", ""));
        }
        return location;
    }

    private static AMapLocation failed(String detail) {
        AMapLocation location = new AMapLocation();
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(ERROR_NO_LOCATION);
        location.setErrorInfo("缺少定位权限或未获取到位置");
        location.setLocationDetail(detail);
        return location;
    }

    private static String property(String name) {
        String value = System.getProperty(PREFIX + name);
        return value == null ? null : value.trim();
    }

    private static String property(String name, String defaultValue) {
        String value = property(name);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
