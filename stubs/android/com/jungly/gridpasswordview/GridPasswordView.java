// Stand-in for the GridPasswordView library widget used by the app (not served): a six-digit password entry.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes over one numeric EditText (child 1 of this FrameLayout; child 0 is the row of boxes).
 * The EditText is transparent and covers the boxes, so a tap focuses it for the keyboard. It
 * keeps digits only, at most six; each entered digit shows as a dot in its box. Every change,
 * typed or set with setText, calls onTextChanged with the digits so far, and once there are six
 * onInputFinish follows with all of them.
 */
public class GridPasswordView extends FrameLayout {

    private static final int LENGTH = 6;
    private static final String DOT = "●";

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mInput;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            box.setTextColor(Color.BLACK);
            box.setMinWidth(dp(40));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), 0xFFCCCCCC);
            box.setBackground(border);
            row.addView(box, new LinearLayout.LayoutParams(0, dp(44), 1f));
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInput.setFilters(new InputFilter[]{new DigitsOnly(), new InputFilter.LengthFilter(LENGTH)});
        mInput.setBackground(null);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setLongClickable(false);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordChanged(s.toString());
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    private void passwordChanged(String psw) {
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < psw.length() ? DOT : "");
        }
        if (mListener != null) {
            mListener.onTextChanged(psw);
            if (psw.length() == LENGTH) {
                mListener.onInputFinish(psw);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Drops everything but the digits 0-9, for typed and for set text alike. */
    private static final class DigitsOnly implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder digits = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? digits.toString() : null;
        }
    }
}
