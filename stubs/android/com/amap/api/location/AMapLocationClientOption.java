// Stand-in for the AMap location SDK (its device service never answers under Robolectric): the location options.
package com.amap.api.location;

/**
 * 定位参数。这里只保存调用方给的值；AMapLocationClient 只看 needAddress。
 */
public class AMapLocationClientOption {

    /**
     * 定位模式
     */
    public enum AMapLocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    /**
     * 定位网络请求的协议
     */
    public enum AMapLocationProtocol {
        HTTP,
        HTTPS
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;
    private boolean gpsFirst;
    private long httpTimeOut = 30000;
    /**
     * The interval has no effect here: one result comes per startLocation, whereas the SDK repeats
     * at this interval while continuous location is on.
     */
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean sensorEnable;
    private boolean wifiScan = true;
    private boolean locationCacheEnable = true;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationProtocol(AMapLocationProtocol locationProtocol) {
        this.locationProtocol = locationProtocol;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public void setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
