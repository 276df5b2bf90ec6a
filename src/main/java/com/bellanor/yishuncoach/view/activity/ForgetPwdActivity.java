/*
 * Resets the login password for a coach, using a code sent to a phone number. widgetClick
 * validates the phone, code and two password entries and passes requests to a WithdrawPresenter,
 * which reports back through onSendCodeDone, onResetPwdDone or showError. A successful code send
 * starts a 60-second countdown that locks the send button, and a successful reset toasts the reply
 * and closes the screen. Each of those three callbacks dismisses the progress overlay shown at the
 * click.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.WithdrawContract;
import com.bellanor.yishuncoach.mvp.model.SafetyManageParams;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class ForgetPwdActivity extends BaseActivity implements WithdrawContract.View {
    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.ar_et_sjh)
    ClearableEditText mEtPhone;
    @BindView(R.id.ar_sb_fsyzm)
    StatedButton mSbSendAuth;
    @BindView(R.id.ar_et_yzm)
    ClearableEditText mEtAuthCode;
    @BindView(R.id.ar_et_mm)
    ClearableEditText mEtNewPwd;
    @BindView(R.id.ar_et_qrmm)
    ClearableEditText mEtReNewPwd;
    @BindView(R.id.al_sb_register)
    StatedButton mSbDone;

    /**
     * Set in initWidget before the click listeners, and replaceable through setPresenter.
     */
    private WithdrawContract.Presenter mPresenter;
    /**
     * The running countdown, if a code was sent; it is cancelled when the screen is destroyed.
     */
    private CountDownTimerUtils timerUtils;

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.wjdlmm);
        mPresenter = new WithdrawPresenter(this);

        mSbSendAuth.setOnClickListener(this);
        mSbDone.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ar_sb_fsyzm:
                // Only the phone is checked before a code is requested; the overlay stays until
                // onSendCodeDone or showError.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toastUtils.show(R.string.register_sjh_hint);
                } else {
                    mProgress.showWithStatus(getResources().getString(R.string.authcoding));

                    mProgress.showWithStatus(getResources().getString(R.string.authcoding));

                    mPresenter.sendCode(mEtPhone.getText().toString().trim(), String.valueOf(2));
                }
                break;
            case R.id.al_sb_register:
                // Validation stops at the first failing check and shows one hint without sending
                // anything; for example, passwords "abc" and "abd" show register_mm_tip.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    toastUtils.show(R.string.register_sjh_hint);
                } else if (TextUtils.isEmpty(mEtAuthCode.getText().toString().trim())) {
                    toastUtils.show(R.string.register_yzm_hint);
                } else if (TextUtils.isEmpty(mEtNewPwd.getText().toString().trim())) {
                    toastUtils.show(R.string.mm_hint);
                } else if (TextUtils.isEmpty(mEtReNewPwd.getText().toString().trim())) {
                    toastUtils.show(R.string.register_qrmm_hint);
                } else if (!TextUtils.equals(mEtReNewPwd.getText().toString().trim(), mEtNewPwd.getText().toString().trim())) {
                    toastUtils.show(R.string.register_mm_tip);
                } else {
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    // Unlike the pay-password reset, no stored coach id or token is included; this
                    // screen is reached from the login screen and sends only what the user typed.
                    SafetyManageParams paramsMap = new SafetyManageParams();

                    paramsMap.setCoach_mobile(mEtPhone.getText().toString().trim());
                    paramsMap.setCoach_pwd(mEtNewPwd.getText().toString().trim());
                    paramsMap.setRe_coach_pwd(mEtReNewPwd.getText().toString().trim());
                    paramsMap.setValidate_code(mEtAuthCode.getText().toString().trim());

                    mPresenter.resetPwd(paramsMap);
                }
                break;
        }
    }

    @Override
    public void setPresenter(WithdrawContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResponseDone(String response) {

    }

    @Override
    public void onSendCodeDone(String response) {
        toastUtils.show(response, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);

        // 60000 ms in 1000 ms steps gives about sixty ticks, each of which relabels and disables
        // the send button.
        timerUtils = new CountDownTimerUtils(60000, 1000);
        timerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No tick reaches the screen once it is gone.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }

    @Override
    public void showError(String message) {
        toastUtils.show(message, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);
    }

    @Override
    public void onResetPwdDone(String response) {
        toastUtils.show(response, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);
        finish();
    }

    /**
     * Inner class so that its callbacks can touch mSbSendAuth; it applies the same 60-second lock
     * as the pay-password screen.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_888888));
            mSbSendAuth.setClickable(false);
            // Integer division truncates, so 12800 ms left displays 12.
            mSbSendAuth.setText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_267ECF));
            // Re-enables the button and restores the send-code label once the full time has run
            // out.
            mSbSendAuth.setClickable(true);
            mSbSendAuth.setText(getResources().getString(R.string.register_fsyzm));
        }
    }
}
