/*
 * Wraps a PopupWindow built from a Builder's settings. The constructor inflates the layout,
 * applies the size, focus, outside-tap closing and an optional animation, and passes every
 * dismissal on to an optional listener. Callers build once, then show the popup at a window
 * position or under an anchor view, look up child views with getItemView, and dismiss it. The
 * Context must be an Activity for showAtLocation, which casts it to reach the window.
 */
package com.bellanor.yishuncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * desc: 自定义 PopupWindow
 * 用法：new CustomPopupWindow.Builder().setContext(..).setContentView(R.layout.xx)
 * .setwidth(..).setheight(..).setFouse(..).setOutSideCancel(..).setAnimationStyle(..)
 * .builder().showAtLocation(..) / showAsLaction(..)
 * 每次关闭（包括点击外部关闭）都会回调 OnDismissListener
 */
public class CustomPopupWindow {
    private final PopupWindow mPopupWindow;
    private final View contentView;
    private final Context mContext;
    private OnDismissListener mOnDismissListener;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        // The layout is inflated with no parent, so the root's own layout size attributes are
        // ignored. The popup's size comes only from the builder's width and height.
        contentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.fouse);
        // 需要设置背景，点击外部才能关闭
        mPopupWindow.setOutsideTouchable(builder.outSideCancel);
        // The background is transparent, so only the layout's own background shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A value of 0 means no style was set, and the platform's default animation stays.
        if (builder.animStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is read at dismiss time, so setmOnDismissListener works whether it
                // is called before or after showing. With no listener set, a dismissal does
                // nothing extra.
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * 在指定位置显示
     *
     * @param rootviewId 页面的布局 id；弹窗实际挂在 context 所在页面的 DecorView 上
     * @param gravity    位置
     * @param x          x 偏移
     * @param y          y 偏移
     */
    public CustomPopupWindow showAtLocation(int rootviewId, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), gravity, x, y);
        return this;
    }

    /**
     * 显示在某个控件的下方
     *
     * @param targetview 锚点控件
     * @param gravity    对齐方式
     * @param offx       x 偏移
     * @param offy       y 偏移
     */
    public CustomPopupWindow showAsLaction(View targetview, int gravity, int offx, int offy) {
        // Shown below the anchor view, shifted by offx and offy and aligned by gravity.
        mPopupWindow.showAsDropDown(targetview, offx, offy, gravity);
        return this;
    }

    /**
     * 根据 id 获取弹窗里的控件
     */
    public View getItemView(int viewid) {
        // Searches only the popup's content view, and returns null for an id that is not in that
        // layout.
        return contentView.findViewById(viewid);
    }

    /**
     * 关闭弹窗，可以重复调用
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 设置关闭监听
     */
    public void setmOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * 弹窗关闭的回调
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        /**
         * Size defaults to WRAP_CONTENT. Focus and outside closing default to false, and an
         * animStyle of 0 means no animation was set.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean fouse;
        private boolean outSideCancel;
        private int animStyle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** 弹窗的布局 */
        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        /** 宽度（px 或 WRAP_CONTENT / MATCH_PARENT） */
        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        /** 高度（px 或 WRAP_CONTENT / MATCH_PARENT） */
        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        /** 是否获取焦点（需要输入时为 true） */
        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        /** 点击外部是否关闭 */
        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        /** 进出动画 */
        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public CustomPopupWindow builder() {
            // Each call makes a new popup and inflates the layout again, so one Builder can
            // produce several independent popups.
            return new CustomPopupWindow(this);
        }
    }
}
