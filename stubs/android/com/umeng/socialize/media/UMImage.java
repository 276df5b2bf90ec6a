// Stand-in for the Umeng share SDK (not served; the sharing itself is done by other apps): an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享用的图片（资源文件）
 */
public class UMImage {

    private final Context context;
    private final int drawableRes;

    public UMImage(Context context, int drawableRes) {
        this.context = context.getApplicationContext();
        this.drawableRes = drawableRes;
    }
}
