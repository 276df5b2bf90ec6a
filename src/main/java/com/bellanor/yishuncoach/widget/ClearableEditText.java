/*
 * A text field whose right compound drawable is a clear icon, shown only while the field is
 * focused, enabled and not empty. init loads the icon once, and every focus, text or enabled
 * change calls updateClearIcon. onTouchEvent clears the text when an up event lands on the icon,
 * and that clear then hides the icon through onTextChanged.
 */
package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bellanor.yishuncoach.R;

/**
 * desc: 带清除图标的输入框
 * 获得焦点且有内容时右边显示清除图标，点击图标清空内容
 */
public class ClearableEditText extends AppCompatEditText {

    /** 清除图标 */
    private Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clearable_edit_clear);
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so the icon is given its
            // intrinsic size once, here.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    /**
     * 根据焦点、内容和是否可用显示或隐藏清除图标
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // 父类构造函数里也会回调到这里，此时图标还没有创建
            return;
        }
        boolean visible = isFocused() && isEnabled() && length() > 0;
        // Index 2 is the right drawable (the order is left, top, right, bottom). Left, top and
        // bottom are passed through unchanged.
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // The update is skipped when the right drawable is already the one wanted, which is the
        // usual case on each keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    /**
     * 点击清除图标时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClearDrawable
                && mClearDrawable != null) {
            // The hit area is the right padding region minus the plain padding. For example, width
            // 300, total right padding 60 and padding 10 give x from 240 to 290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                setText("");
            }
        }
        // The event still reaches the base class, so focus and cursor handling go on as usual
        // after a clear.
        return super.onTouchEvent(event);
    }
}
