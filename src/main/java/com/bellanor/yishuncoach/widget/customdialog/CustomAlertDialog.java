package com.bellanor.yishuncoach.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellanor.yishuncoach.R;

/**
 * desc: 仿 iOS 的确认对话框
 * 用法：new CustomAlertDialog(context).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show();
 * 点击任意按钮时先关闭对话框再执行按钮的监听
 */
public class CustomAlertDialog {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button mBtnNeg;
    private Button mBtnPos;
    private View mVLine;

    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public CustomAlertDialog(Context context) {
        mContext = context;
    }

    /**
     * 创建对话框，必须最先调用
     */
    public CustomAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_custom_alert_dialog, null);
        mTvTitle = (TextView) view.findViewById(R.id.cad_tv_title);
        mTvMsg = (TextView) view.findViewById(R.id.cad_tv_msg);
        mBtnNeg = (Button) view.findViewById(R.id.cad_btn_neg);
        mBtnPos = (Button) view.findViewById(R.id.cad_btn_pos);
        mVLine = view.findViewById(R.id.cad_v_line);

        mDialog = new Dialog(mContext, R.style.CustomAlertDialogStyle);
        // 宽度为屏幕的 80%
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        mTvMsg.setText(msg == null ? "" : msg);
        mTvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 确定按钮
     *
     * @param text     按钮文字，为空时显示“确定”
     * @param listener 点击监听，可以为 null
     */
    public CustomAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        mBtnPos.setText(TextUtils.isEmpty(text) ? mContext.getString(R.string.widget_dialog_ok) : text);
        mBtnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 取消按钮
     *
     * @param text     按钮文字，为空时显示“取消”
     * @param listener 点击监听，可以为 null
     */
    public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        mBtnNeg.setText(TextUtils.isEmpty(text) ? mContext.getString(R.string.widget_dialog_cancel) : text);
        mBtnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 根据设置了哪些按钮来显示按钮和分隔线；一个都没设置时显示一个“确定”
     */
    private void setLayout() {
        if (!showPosBtn && !showNegBtn) {
            setPositiveButton(null, null);
        }
        mBtnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        mBtnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        mVLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        setLayout();
        mDialog.show();
    }

    /**
     * 关闭对话框，可以重复调用
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在页面已经销毁
            }
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
