/*
 * A frame for a map inside a scrolling parent. It never intercepts touches itself, and it asks its
 * ancestors not to intercept from a down event until the up or cancel.
 */
package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * desc: 放地图的容器
 * 地图放在 ScrollView 里时，手指按在地图上期间不让外层的 ScrollView 拦截触摸，地图才能拖动
 */
public class MapContainer extends FrameLayout {

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                disallowIntercept(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lock is released on up and cancel, so the outer scroll works again for
                // gestures that start outside the map.
                disallowIntercept(false);
                break;
            default:
                break;
        }
        // 自己不拦截，交给地图处理
        return false;
    }

    private void disallowIntercept(boolean disallow) {
        // 会一直传到最外层的 ScrollView
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }
}
