/*
 * Builds a title bar from the widget_title_view layout: a back image that finishes the hosting
 * Activity, a centered title and an optional right-hand text. The height is forced to 48dp unless
 * the parent passes an exact height, and a default background is applied only when XML set none.
 * To show the right-hand text, callers need both setRightAction and setRightTvVisible.
 */
package com.bellanor.yishuncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanor.yishuncoach.R;

/**
 * desc: 页面顶部的标题栏
 * 左边返回图标（点击关闭所在页面），中间标题，右边文字（默认隐藏）
 */
public class TitleView extends RelativeLayout {

    /** 布局里高度不是具体数值（比如 wrap_content）时用的高度：48dp */
    private int mDefaultHeight;

    private ImageView mIvLeftBack;
    private TextView mTvTitle;
    private TextView mTvRight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_title_view, this, true);
        // At this point the background is whatever android:background the super constructor
        // applied, so an XML background wins.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_title_bg));
        }
        // Rounded to the nearest pixel: at density 2.625, 48 × 2.625 = 126.0, plus 0.5 truncates
        // to 126.
        mDefaultHeight = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);

        mIvLeftBack = (ImageView) findViewById(R.id.titleview_iv_left_back);
        mTvTitle = (TextView) findViewById(R.id.titleview_tv_title);
        mTvRight = (TextView) findViewById(R.id.titleview_tv_right);

        /** 返回：关闭所在的页面 */
        mIvLeftBack.setOnClickListener(new OnClickListener() {
            // getContext must be the Activity itself for this cast to succeed.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and UNSPECIFIED (for example from wrap_content) become EXACTLY 48dp;
        // match_parent or a fixed height passes through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mDefaultHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置标题
     */
    public void setTitle(@StringRes int resId) {
        mTvTitle.setText(resId);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * 显示右边的文字
     */
    public void setRightTvVisible() {
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏左边的返回图标（占位保留，标题仍然居中）
     */
    public void setLeftIvInVisible() {
        // INVISIBLE rather than GONE keeps the icon's width in the layout.
        mIvLeftBack.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置右边的文字和点击事件（还要调用 setRightTvVisible 才会显示）
     */
    public void setRightAction(String text, View.OnClickListener listener) {
        mTvRight.setText(text);
        // The listener is set even while the text is hidden, so it only matters once
        // setRightTvVisible has run.
        mTvRight.setOnClickListener(listener);
    }
}
