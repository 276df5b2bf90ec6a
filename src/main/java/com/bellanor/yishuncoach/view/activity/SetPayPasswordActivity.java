/*
 * Collects three password fields, checks them in order on the done button, and sends them with the
 * coach id and token to WithdrawPresenter.setPayPassword. A progress overlay stays up until the
 * presenter calls back: showError dismisses it and shows the message. onResponseDone also sets the
 * UserAccount pay-password flag to 1 and closes the screen. The send-code and reset-password
 * callbacks of the shared contract have empty bodies here.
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

public class SetPayPasswordActivity extends BaseActivity implements WithdrawContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.ed_jmm)
    ClearableEditText mEdJmm;
    @BindView(R.id.ed_xmm)
    ClearableEditText mEdXmm;
    @BindView(R.id.ed_qrmm)
    ClearableEditText mEdQrmm;
    @BindView(R.id.fsp_sb_done)
    StatedButton mSbDone;

    /**
     * Created in initWidget; setPresenter can replace it later.
     */
    private WithdrawContract.Presenter mPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.szzfmm);
        mPresenter = new WithdrawPresenter(this);
        mSbDone.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.fsp_sb_done:
                // Checks run in field order and stop at the first failure, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(mEdJmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qsrdlmm);
                    return;
                }
                if (TextUtils.isEmpty(mEdXmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qsrnd);
                    return;
                }

                if (TextUtils.isEmpty(mEdQrmm.getText().toString().trim())) {
                    toastUtils.show(R.string.account_qcf);
                    return;
                }

                // Both values are trimmed before comparing, so "1234 " and " 1234" count as equal,
                // while "1234" and "1243" show the mismatch toast.
                if (!TextUtils.equals(mEdXmm.getText().toString().trim(), mEdQrmm.getText().toString().trim())) {
                    toastUtils.show(R.string.mmbyz);
                    return;
                }

                // The overlay is shown only after validation passes; showError or onResponseDone
                // dismisses it.
                mProgress.showWithStatus(getResources().getString(R.string.loading));

                SafetyManageParams params = new SafetyManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                // The first field is sent as the coach password, the second as the new pay
                // password, and the third as its repeat, all trimmed like the values checked
                // above.
                params.setCoach_pwd(mEdJmm.getText().toString().trim());
                params.setCoach_pay_pwd(mEdXmm.getText().toString().trim());
                params.setRe_coach_pay_pwd(mEdQrmm.getText().toString().trim());

                mPresenter.setPayPassword(params);
                break;
        }
    }

    @Override
    public void showError(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(WithdrawContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onSendCodeDone(String message) {

    }

    /**
     * Sets the flag that SafetyManagementActivity.onResume reads, so the previous screen shows the
     * modify option once this one finishes.
     */
    @Override
    public void onResponseDone(String message) {
        showError(message);
        UserAccount.setIs_set_pay_pwd(1);
        finish();
    }

    @Override
    public void onResetPwdDone(String msg) {

    }
}
