package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bellanor.yishuncoach.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * desc: 处理分享相关
 */
public class UmShare {
    /**
     * Holds the application context of the latest Share call, so no screen is kept once it is
     * left. The shared listener below uses it for its toasts.
     */
    public static Context context;

    /**
     *  分享
     */
    public static void Share(Activity activity, String title, String desc, String url){
        context = activity.getApplicationContext();

        //网页形式
        UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        // The panel offers only QQ, QZone, WeChat and WeChat Moments. The text is the title, and
        // the card links to url with the launcher icon as thumbnail.
        new ShareAction(activity)
                .withText(title)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();


    }

    /**
     * One listener serves every share. onStart shows nothing, and the other callbacks toast with
     * the context above.
     */
    public static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
