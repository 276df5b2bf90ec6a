/*
 * Reuses the login layout under the cxjd title to check the progress of an application. A
 * non-empty account and password are sent to DoLoginPresenter.doAuLogin. A non-null result is
 * passed on to ReviewProgressActivity as a Serializable extra under "ProfitApp_MSG". The
 * forgot-password link opens ForgetPwdActivity with "ProfitApp" set to 1.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.DoLoginContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.presenter.DoLoginPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 查看申请进度页面
 */
public class CheckProgressLoginActivity extends BaseActivity implements DoLoginContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;

    @BindView(R.id.al_et_yhm)
    ClearableEditText mEtAccount;

    @BindView(R.id.al_et_mm)
    ClearableEditText mEtPwd;

    @BindView(R.id.al_tv_wjmm)
    TextView mTvForgetPwd;

    @BindView(R.id.al_sb_login)
    StatedButton mLogin;

    private DoLoginContract.Presenter mPresenter;

    @Override
    public int bindLayout() {
        // Shares activity_login with the normal login screen; only the title set in initWidget
        // tells them apart.
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.cxjd);
        mPresenter = new DoLoginPresenter(this);
        mTvForgetPwd.setOnClickListener(this);
        mLogin.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.al_sb_login:
                // The account is checked before the password, and each empty value shows its own
                // hint toast without sending anything.
                if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())) {
                    toastUtils.show(R.string.zh_hint);
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
                    toastUtils.show(R.string.mm_hint);
                } else {
                    // The HUD is closed by showError on failure or by onDoAuLoginDone on success.
                    mProgress.showWithStatus(getResources().getString(R.string.logining));
                    mPresenter.doAuLogin(mEtAccount.getText().toString().trim(), mEtPwd.getText().toString().trim());
                }
                break;
            case R.id.al_tv_wjmm:
                Bundle bundle = new Bundle();
                // The value 1 is the flag ForgetPwdActivity receives from this screen under the
                // "ProfitApp" key.
                bundle.putInt("ProfitApp", 1);
                IntentUtils.gotoActivity(this, ForgetPwdActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Toasts before closing the HUD; the callback is used for failures reported by the
        // presenter.
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);
    }

    @Override
    public void setPresenter(DoLoginContract.Presenter presenter) {

    }

    @Override
    public void onDoLoginDone(LoginModel loginModel) {

    }

    @Override
    public void onDoAuLoginDone(DoAuLoginModel doAuLoginModel) {
        // The HUD is closed first, so a null model leaves the user on this page with no progress
        // shown and no message.
        AppUtils.dismissSvProgressHud(mProgress);
        if (doAuLoginModel != null) {
            Bundle bundle = new Bundle();
            // The whole model travels as a Serializable extra under "ProfitApp_MSG", the same key
            // ChangePasswordActivity reads its int mode from.
            bundle.putSerializable("ProfitApp_MSG", doAuLoginModel);
            IntentUtils.gotoActivity(this, ReviewProgressActivity.class, bundle);
        }
    }
}
