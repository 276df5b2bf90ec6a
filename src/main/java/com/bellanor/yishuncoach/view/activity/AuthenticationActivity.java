/*
 * Shows the authentication layout and sets its title from R.string.account_sfrz. The @BindView
 * fields hold the name and card inputs, a save button and three image views from that layout, and
 * widgetClick handles no view.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 身份认证。没有页面打开它，也没有接口为它服务：只有标题和它的绑定需要的控件，点击不做任何事。
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.ed_name)
    ClearableEditText mEdName;
    @BindView(R.id.ed_card)
    ClearableEditText mEdCard;
    @BindView(R.id.al_sb_register)
    StatedButton mSbSave;
    @BindView(R.id.iv_cart_z)
    ImageView mIvCartz;
    @BindView(R.id.iv_cart_f)
    ImageView mIvCartf;
    @BindView(R.id.iv_cart_x)
    ImageView mIvCartx;

    @Override
    public int bindLayout() {
        // The @BindView ids below refer to views in this layout.
        return R.layout.activity_authentication;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The title is the only view given content here.
        mTitleView.setTitle(R.string.account_sfrz);
    }

    @Override
    public void widgetClick(View v) {

    }
}
