/*
 * Wraps a themed Dialog in a chained builder. builder inflates the layout, keeps the title,
 * message and two buttons, and sizes the dialog, so every other method relies on it having run
 * first. The setters fill views and return this for chaining, and show and dismiss pass straight
 * to the Dialog.
 */
package com.bellanor.yishuncoach.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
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
    /**
     * Null until builder runs.
     */
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button mBtnNeg;
    private Button mBtnPos;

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

        mDialog = new Dialog(mContext, R.style.CustomAlertDialogStyle);
        // 宽度为屏幕的 80%
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mBtnPos, text, listener);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mBtnNeg, text, listener);
        return this;
    }

    /**
     * 点击按钮时先关闭对话框再执行按钮的监听
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        // The listener must not be null, since the click handler calls it without a check.
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the dialog is already closed when the
                // button's own work starts.
                dismiss();
                listener.onClick(v);
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
