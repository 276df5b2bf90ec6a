/*
 * Both public loaders funnel into one private load. It skips finishing or destroyed activities,
 * then starts a Glide request tied to the activity, using one drawable as placeholder, error and
 * fallback image. Plain pictures and circular avatars differ only in transform and drawable.
 */
package com.bellanor.yishuncoach.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bellanor.yishuncoach.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * desc: Glide 图片加载工具类
 * 地址为空时显示默认图；页面已经关闭时不再加载（Glide 对已销毁的页面会抛异常）
 */
public class GlideUtils {

    /**
     * 加载普通图片（logo、上传的图片等）
     */
    public static void loadViewHolder(Activity activity, String url, ImageView imageView) {
        load(activity, url, imageView, new RequestOptions(), R.drawable.ic_glide_default_picture);
    }

    /**
     * 加载头像：圆形裁剪，默认头像占位
     */
    public static void loadCustomerViewHolder(Activity activity, String url, ImageView imageView) {
        load(activity, url, imageView, RequestOptions.circleCropTransform(), R.drawable.ic_glide_default_avatar);
    }

    private static void load(Activity activity, String url, ImageView imageView, RequestOptions options, int placeholder) {
        // isFinishing also catches a page that is closing but not yet destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // fallback shows for a null url and error for a failed load, so the view ends on the
        // default drawable instead of empty.
        Glide.with(activity).load(url).apply(options.placeholder(placeholder).error(placeholder).fallback(placeholder)).into(imageView);
    }
}
