/*
 * Changes either the pay password or the login password, with the mode set by the int extra
 * "ProfitApp_MSG" on the launching intent. The old, new and confirm fields are checked in order,
 * and the new value must equal the confirmation after trimming. Valid input fills
 * SafetyManageParams with either the pay-password setters or the login-password setters, then
 * calls the matching presenter method. The presenter answers through onResponseDone, which toasts
 * the result and closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.WithdrawContract;
import com.bellanor.yishuncoach.mvp.model.SafetyManageParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseActivity implements WithdrawContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleview;

    @BindView(R.id.ed_jmm)
    ClearableEditText mEdJmm;

    @BindView(R.id.ed_xmm)
    ClearableEditText mEdXmm;

    @BindView(R.id.ed_qrmm)
    ClearableEditText mEdQrmm;

    @BindView(R.id.fcp_sb_ok)
    StatedButton mSbDone;

    private WithdrawContract.Presenter mPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mPresenter = new WithdrawPresenter(this);
        // The launching intent must carry extras; if the key is missing getInt returns 0, which
        // selects the login-password title. For example, 1 gives xgzfmm and 0 or 2 gives xgdlmm.
        int msg = getIntent().getExtras().getInt("ProfitApp_MSG");
        if (msg == 1) {
            mTitleview.setTitle(R.string.xgzfmm);
        } else {
            mTitleview.setTitle(R.string.xgdlmm);
        }
        mSbDone.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.fcp_sb_ok:
                // The if/else chain shows only the first problem. For example, a new value of "abc
                // " and a confirmation of "abc" count as equal, because both are trimmed before
                // comparing.
                if (TextUtils.isEmpty(mEdJmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qsrjmm);
                } else if (TextUtils.isEmpty(mEdXmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qsrxmm);
                } else if (TextUtils.isEmpty(mEdQrmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qsrqrmm);
                } else if (!TextUtils.equals(mEdXmm.getText().toString().trim(), mEdQrmm.getText().toString().trim())) {
                    toastUtils.show(R.string.mmbyz);
                } else {
                    // The HUD stays open until showError closes it, on both failure and success.
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    SafetyManageParams manageParams = new SafetyManageParams();
                    // The mode is read from the intent again so the request matches the title
                    // chosen in initWidget: 1 calls editPayPassword and any other value calls
                    // editPassword.
                    int msg = getIntent().getExtras().getInt("ProfitApp_MSG");
                    if (msg == 1) {
                        manageParams.setCoach_id(UserAccount.getCoach_id());
                        manageParams.setCoach_token(UserAccount.getCoach_token());
                        manageParams.setOld_coach_pay_pwd(mEdJmm.getText().toString().trim());
                        manageParams.setCoach_pay_pwd(mEdXmm.getText().toString().trim());
                        manageParams.setRe_coach_pay_pwd(mEdQrmm.getText().toString().trim());
                        mPresenter.editPayPassword(manageParams);
                    } else {
                        manageParams.setCoach_id(UserAccount.getCoach_id());
                        manageParams.setCoach_token(UserAccount.getCoach_token());
                        manageParams.setOld_coach_pwd(mEdJmm.getText().toString().trim());
                        manageParams.setCoach_pwd(mEdXmm.getText().toString().trim());
                        manageParams.setRe_coach_pwd(mEdQrmm.getText().toString().trim());
                        mPresenter.editPassword(manageParams);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Serves both as the error callback and as the success message path from onResponseDone.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(WithdrawContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onSendCodeDone(String response) {

    }

    @Override
    public void onResetPwdDone(String response) {

    }

    @Override
    public void onResponseDone(String response) {
        // showError closes the HUD and toasts the server's text before the screen finishes.
        showError(response);
        finish();
    }
}
