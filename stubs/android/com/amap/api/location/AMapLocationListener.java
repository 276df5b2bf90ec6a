// Stand-in for the AMap location SDK (its device service never answers under Robolectric): the location callback.
package com.amap.api.location;

/**
 * 定位回调，每次定位结果（成功或失败）回调一次
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
