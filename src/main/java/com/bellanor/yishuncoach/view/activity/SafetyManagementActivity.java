/*
 * Shows the account security menu for a pay password, changing the pay password and changing the
 * login password, and routes each row to the matching activity. onResume reads the shared
 * UserAccount pay-password flag on every return to the screen. When the flag is 1, it relabels the
 * first row and reveals the modify row and its divider, so the screen updates after
 * SetPayPasswordActivity sets the flag. Clicks are handled in onClick; widgetClick is left empty.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.TitleView;

public class SafetyManagementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.titleview)
    TitleView mTitleview;

    @BindView(R.id.tv_pay_pwd)
    TextView mPayPwd;
    @BindView(R.id.tv_modify_pay_pwd)
    TextView mModifyPayPwd;
    @BindView(R.id.tv_modify_pwd)
    TextView mModifyPwd;
    @BindView(R.id.fpm_view_line)
    View mViewLine;

    /**
     * One Bundle is created in initWidget and reused for every navigation; each click overwrites
     * the "ProfitApp_MSG" key before the next activity starts.
     */
    private Bundle bundle;

    @Override
    public void onResume() {
        super.onResume();

        // Views are only ever made visible here, never hidden, so a flag that later changes away
        // from 1 leaves the rows shown until the activity is recreated.
        if (UserAccount.getIs_set_pay_pwd() == 1) {
            mPayPwd.setText(R.string.xgzfmm);
            mModifyPayPwd.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_safety_management;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        bundle=new Bundle();
        mTitleview.setTitle(R.string.aqgl);
        mPayPwd.setOnClickListener(this);
        mModifyPayPwd.setOnClickListener(this);
        mModifyPwd.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_pwd:
                // The same row either changes an existing pay password (flag 1, mode 1) or sets a
                // first one through SetPayPasswordActivity.
                if (UserAccount.getIs_set_pay_pwd()==1){
                    bundle.putInt("ProfitApp_MSG",1);
                    IntentUtils.gotoActivity(this, ChangePasswordActivity.class,bundle);

                }else {
                    IntentUtils.gotoActivity(SafetyManagementActivity.this,SetPayPasswordActivity.class);
                }
                break;
            case R.id.tv_modify_pay_pwd:
                IntentUtils.gotoActivity(SafetyManagementActivity.this, ForgetPayPasswordActivity.class);
                break;
            case R.id.tv_modify_pwd:
                // Mode 3 sends ChangePasswordActivity to its login-password path, as opposed to
                // mode 1 for the pay password.
                bundle.putInt("ProfitApp_MSG",3);
                IntentUtils.gotoActivity(this, ChangePasswordActivity.class,bundle);
                break;

        }
    }
}
