/*
 * Shows the activity_certification_manage layout with a title view and two text views bound;
 * neither initWidget nor widgetClick does anything here, so clicks on those views are not handled
 * by this class.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 认证管理
 */
public class CertificationManageActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleView;

    @BindView(R.id.acm_tv_sfrz)
    TextView mTvSfrz;

    @BindView(R.id.acm_tv_sjrz)
    TextView mTvPhoneAuth;

    @Override
    public int bindLayout() {
        return R.layout.activity_certification_manage;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
