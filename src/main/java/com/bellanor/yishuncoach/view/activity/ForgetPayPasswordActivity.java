/*
 * Lets a logged-in coach set a new pay password after confirming with a code sent to a phone
 * number. Clicks on the send-code and done buttons go to widgetClick, which checks the fields and
 * hands requests to a WithdrawPresenter. The presenter answers through the view callbacks below. A
 * successful send starts a 60-second CountDownTimerUtils that keeps the send button locked and
 * counts down on its label. A successful reset toasts the reply and closes the screen, and errors
 * dismiss the progress overlay and toast the message.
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
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class ForgetPayPasswordActivity extends BaseActivity implements WithdrawContract.View{

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.ed_phone)
    ClearableEditText mEdPhone;
    @BindView(R.id.ed_code)
    ClearableEditText mEdCode;
    @BindView(R.id.tv_code)
    StatedButton mSbSendAuth;
    @BindView(R.id.ed_mm)
    ClearableEditText mEdMm;
    @BindView(R.id.ed_qrmm)
    ClearableEditText mEdQrmm;
    @BindView(R.id.ffpp_sb_done)
    StatedButton mSbDone;

    /**
     * Created in initWidget with this activity as its view; setPresenter may replace it.
     */
    private WithdrawContract.Presenter mPresenter;
    /** The send-code countdown, cancelled when the screen is destroyed. */
    private CountDownTimerUtils timerUtils;

    @Override
    public int bindLayout() {
        return R.layout.acitivity_forget_paypassword;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.wjzfmm);
        // Built before the click listeners are set, so no click can reach a null presenter.
        mPresenter = new WithdrawPresenter(this);

        mSbDone.setOnClickListener(this);
        mSbSendAuth.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            // Checks run in order and stop at the first problem, showing one hint per click and
            // sending nothing; for example, a filled phone with an empty code shows only the code
            // hint.
            case R.id.ffpp_sb_done:
                if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())){
                    toastUtils.show(R.string.register_sjh_hint);
                }else if (TextUtils.isEmpty(mEdCode.getText().toString().trim())){
                    toastUtils.show(R.string.register_yzm_hint);
                }else if (TextUtils.isEmpty(mEdMm.getText().toString().trim())){
                    toastUtils.show(R.string.account_qsrxmm);
                }else if (TextUtils.isEmpty(mEdQrmm.getText().toString().trim())){
                    toastUtils.show(R.string.account_qsrqrmm);
                }else if (!TextUtils.equals(mEdMm.getText().toString().trim(),mEdQrmm.getText().toString().trim())){
                    toastUtils.show(R.string.mmbyz);
                }else{
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    SafetyManageParams params = new SafetyManageParams();

                    // Identity comes from the stored UserAccount session, while the phone, code
                    // and both passwords come from the trimmed inputs.
                    params.setCoach_id(UserAccount.getCoach_id());
                    params.setCoach_token(UserAccount.getCoach_token());
                    params.setCoach_pay_pwd(mEdMm.getText().toString().trim());
                    params.setRe_coach_pay_pwd(mEdQrmm.getText().toString().trim());
                    params.setCoach_mobile(mEdPhone.getText().toString().trim());
                    params.setValidate_code(mEdCode.getText().toString().trim());

                    mPresenter.findPayPassword(params);
                }

                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())){
                    toastUtils.show(R.string.register_sjh_hint);
                }else{
                    mProgress.showWithStatus(getResources().getString(R.string.authcoding));

                    // Only the phone is required to request a code; the overlay stays up until
                    // onSendCodeDone or showError dismisses it.
                    mPresenter.sendCode(mEdPhone.getText().toString().trim(),String.valueOf(4));
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message,Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(WithdrawContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResetPwdDone(String response) {

    }

    @Override
    public void onResponseDone(String response) {
        showError(response);
        finish();
    }

    @Override
    public void onSendCodeDone(String response) {
        showError(response);

        // 60000 ms in 1000 ms steps keeps the button disabled for about a minute, ticking roughly
        // once a second.
        timerUtils = new CountDownTimerUtils(60000, 1000);
        timerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }

    /**
     * Inner rather than static, so its callbacks can reach mSbSendAuth and the activity's
     * resources.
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
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.color_888888));
            mSbSendAuth.setClickable(false);
            // Remaining time is truncated to whole seconds, so 59500 ms left shows 59.
            mSbSendAuth.setText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            mSbSendAuth.setNormalTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.white));
            mSbSendAuth.setNormalBackgroundColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.color_267ECF));
            // Re-enables the button with the send-code label so that another code can be
            // requested.
            mSbSendAuth.setClickable(true);
            mSbSendAuth.setText(getResources().getString(R.string.register_fsyzm));
        }
    }

}
