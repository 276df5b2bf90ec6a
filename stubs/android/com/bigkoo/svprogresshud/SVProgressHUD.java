// Stand-in for the SVProgressHUD library (not served): a "please wait" box with a spinner and a status text.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a dark box with a (still) spinner and a status text in the middle of the activity's
 * window, as an overlay added to its decor view. The overlay takes no touches, so the screen
 * underneath stays usable. It shows only when the context is (or wraps) an activity that is not
 * finishing; dismiss() is safe at any time.
 */
public class SVProgressHUD {

    private final Context mContext;
    private FrameLayout mOverlay;
    private TextView mStatus;

    public SVProgressHUD(Context context) {
        mContext = context;
    }

    public void showWithStatus(String status) {
        Activity activity = activityOf(mContext);
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        if (mOverlay == null) {
            buildOverlay(activity);
        }
        mStatus.setText(status);
        if (mOverlay.getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(mOverlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mOverlay.bringToFront();
    }

    public boolean isShowing() {
        return mOverlay != null && mOverlay.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    private void buildOverlay(Context context) {
        mOverlay = new FrameLayout(context);
        mOverlay.setClickable(false);
        mOverlay.setFocusable(false);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(context, 100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);

        box.addView(new Spinner(context), new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatus.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 8);
        box.addView(mStatus, textParams);

        mOverlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A ring of dots fading round the circle; drawn once, without animation. */
    private static final class Spinner extends View {
        private static final int DOTS = 8;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Spinner(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            float dot = radius / 5f;
            for (int i = 0; i < DOTS; i++) {
                double angle = 2 * Math.PI * i / DOTS;
                mPaint.setAlpha(255 * (i + 1) / DOTS);
                canvas.drawCircle(cx + (float) Math.cos(angle) * (radius - dot),
                        cy + (float) Math.sin(angle) * (radius - dot), dot, mPaint);
            }
        }
    }
}
