/*
 * Draws a button whose rounded background and text color change among normal, pressed and disabled
 * states, built in code from colors read out of XML attributes. The constructor reads the colors
 * and the radius into fields, then updateBackground and updateTextColor turn those fields into a
 * StateListDrawable and a ColorStateList. Each setter changes one field and rebuilds only the
 * matching drawable or list. When XML gives no pressed color, hasPressedColor stays false and the
 * pressed color is derived with darken, both at start and each time the normal background changes.
 */
package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.bellanor.yishuncoach.R;

/**
 * desc: 自带状态颜色的按钮
 * 正常、按下、不可用三种状态的背景和文字颜色不同；背景是圆角矩形
 * 颜色在 xml 里用 app:sb_normalBackgroundColor 等属性设置（android:background 会被替换），
 * 也可以用 setNormalTextColor / setNormalBackgroundColor 修改正常状态的颜色
 */
public class StatedButton extends AppCompatButton {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mNormalBackgroundColor;
    private int mPressedBackgroundColor;
    private int mDisabledBackgroundColor;
    private int mNormalTextColor;
    private int mDisabledTextColor;
    private float mRadius;
    /** xml 里是否指定了按下的颜色，没有指定时按正常颜色加深 */
    private boolean hasPressedColor;

    public StatedButton(Context context) {
        this(context, null);
    }

    public StatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // xml 里写了 android:textColor 时作为正常状态的文字颜色
        int defaultTextColor = attrs != null && attrs.getAttributeValue(ANDROID_NS, "textColor") != null
                ? getCurrentTextColor() : ContextCompat.getColor(context, R.color.widget_white);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatedButton);
        mNormalBackgroundColor = ta.getColor(R.styleable.StatedButton_sb_normalBackgroundColor,
                ContextCompat.getColor(context, R.color.widget_button_normal));
        hasPressedColor = ta.hasValue(R.styleable.StatedButton_sb_pressedBackgroundColor);
        mPressedBackgroundColor = ta.getColor(R.styleable.StatedButton_sb_pressedBackgroundColor,
                darken(mNormalBackgroundColor));
        mDisabledBackgroundColor = ta.getColor(R.styleable.StatedButton_sb_disabledBackgroundColor,
                ContextCompat.getColor(context, R.color.widget_button_disabled));
        mNormalTextColor = ta.getColor(R.styleable.StatedButton_sb_normalTextColor, defaultTextColor);
        mDisabledTextColor = ta.getColor(R.styleable.StatedButton_sb_disabledTextColor,
                ContextCompat.getColor(context, R.color.widget_button_disabled_text));
        // The default radius is 5dp converted to pixels, e.g. 10px at density 2.
        mRadius = ta.getDimension(R.styleable.StatedButton_sb_radius, 5 * getResources().getDisplayMetrics().density);
        ta.recycle();

        setAllCaps(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 去掉按下时的阴影动画，只用颜色区分状态
            setStateListAnimator(null);
        }
        // Both builders run last because they read every field set above.
        updateBackground();
        updateTextColor();
    }

    /**
     * 设置正常状态的文字颜色
     */
    public void setNormalTextColor(int color) {
        mNormalTextColor = color;
        updateTextColor();
    }

    /**
     * 设置正常状态的背景颜色（没有指定按下颜色时，按下颜色随之加深）
     */
    public void setNormalBackgroundColor(int color) {
        mNormalBackgroundColor = color;
        if (!hasPressedColor) {
            mPressedBackgroundColor = darken(color);
        }
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the order matters. A
        // disabled button that is pressed still shows the disabled color, and the empty set placed
        // last catches every other state.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, createShape(mDisabledBackgroundColor));
        drawable.addState(new int[]{android.R.attr.state_pressed}, createShape(mPressedBackgroundColor));
        drawable.addState(new int[]{}, createShape(mNormalBackgroundColor));
        setBackground(drawable);
    }

    private void updateTextColor() {
        // Same first-match rule as the background: the disabled entry comes first and the empty
        // set matches everything else.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{mDisabledTextColor, mNormalTextColor}));
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Every state shares one corner radius, so the shape only changes color between states.
        shape.setCornerRadius(mRadius);
        shape.setColor(color);
        return shape;
    }

    /**
     * 颜色加深 25%，用作按下的颜色
     */
    private static int darken(int color) {
        // Alpha is kept and each color channel is scaled by 0.75 and truncated. For example, red
        // 192 becomes 144 and green 65 becomes 48.
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * 0.75f),
                (int) (Color.green(color) * 0.75f),
                (int) (Color.blue(color) * 0.75f));
    }
}
