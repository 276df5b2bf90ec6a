/*
 * A row of star ImageViews whose fill shows a float rating. The constructor reads the count, size,
 * spacing, starting rating and clickability from attributes, adds one star per count tagged with
 * its index, and then applies clickability and the rating. setStar clamps the value, stores it,
 * and sets each star's image level so that its clipped bright layer shows the right fraction. In
 * clickable mode, a tap on a star calls setStar with that star's index plus one.
 */
package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellanor.yishuncoach.R;

/**
 * desc: 星级控件
 * setStar 显示星级（支持小数，按比例点亮）；
 * 可点击模式下（xml 里 app:rb_clickable="true" 或 setStarClickable(true)）点击第 n 颗星选中 n 星，用 getStar 读取
 */
public class RatingBar extends LinearLayout {

    private int mStarCount;
    private int mStarSize;
    private int mStarPadding;
    private float mStar;

    /** 点击某颗星：选中到这颗星 */
    private final OnClickListener mStarClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the 0-based index set in the constructor, so tapping the third star (tag
            // 2) sets a rating of 3.
            setStar((Integer) v.getTag() + 1);
        }
    };

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar);
        // There is at least one star, and 5 when the attribute is absent. Size and spacing default
        // to 16 dp and 2 dp, converted to pixels with rounding.
        mStarCount = Math.max(1, ta.getInt(R.styleable.StarRatingBar_rb_starCount, 5));
        mStarSize = ta.getDimensionPixelSize(R.styleable.StarRatingBar_rb_starSize, (int) (16 * density + 0.5f));
        mStarPadding = ta.getDimensionPixelSize(R.styleable.StarRatingBar_rb_starPadding, (int) (2 * density + 0.5f));
        float star = ta.getFloat(R.styleable.StarRatingBar_rb_star, 0f);
        boolean clickable = ta.getBoolean(R.styleable.StarRatingBar_rb_clickable, false);
        ta.recycle();

        for (int i = 0; i < mStarCount; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams lp = new LayoutParams(mStarSize, mStarSize);
            // Spacing goes only between stars, so the last star has no right margin.
            if (i < mStarCount - 1) {
                lp.rightMargin = mStarPadding;
            }
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageDrawable(createStarDrawable(context));
            imageView.setTag(i);
            addView(imageView);
        }
        setStarClickable(clickable);
        setStar(star);
    }

    /**
     * 一颗星：灰色底，上面是按比例裁剪的亮星
     */
    private Drawable createStarDrawable(Context context) {
        Drawable off = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_off).mutate();
        Drawable on = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_on).mutate();
        // The clip shows the bright star from the left edge, in proportion to the level that the
        // ImageView passes down through the layer drawable.
        ClipDrawable clip = new ClipDrawable(on, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        return new LayerDrawable(new Drawable[]{off, clip});
    }

    /**
     * 设置星级，范围 0 到星星个数
     */
    public void setStar(float star) {
        // NaN and negative values become 0, and values above the star count become the count, so
        // getStar always returns a value from 0 to mStarCount.
        if (Float.isNaN(star) || star < 0) {
            star = 0;
        }
        if (star > mStarCount) {
            star = mStarCount;
        }
        mStar = star;
        for (int i = 0; i < getChildCount(); i++) {
            // Each star takes the part of the rating above its index, clamped to 0..1. A rating of
            // 3.5 makes stars 0 to 2 full, star 3 half (level 5000) and star 4 empty.
            float fill = Math.max(0f, Math.min(1f, star - i));
            // level 0-10000 决定亮星显示的比例
            ((ImageView) getChildAt(i)).setImageLevel((int) (fill * 10000));
        }
    }

    /**
     * 当前星级
     */
    public float getStar() {
        return mStar;
    }

    /**
     * 设置是否可以点击选择星级
     */
    public void setStarClickable(boolean clickable) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Passing false removes the listener and makes the stars non-clickable again, so taps
            // stop changing the rating.
            child.setOnClickListener(clickable ? mStarClickListener : null);
            child.setClickable(clickable);
        }
    }
}
