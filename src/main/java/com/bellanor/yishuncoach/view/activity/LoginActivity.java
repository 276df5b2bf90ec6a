/*
 * Signs a coach in with an account and password, then stores the returned account and opens the
 * main screen. widgetClick checks the two fields and calls doLogin on a DoLoginPresenter; success
 * arrives in onDoLoginDone and errors in showError. The title bar's right-hand text leads to
 * registration, and the forgot-password text opens ForgetPwdActivity.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.view.home.MainActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.DoLoginContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.DoLoginPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class LoginActivity extends BaseActivity implements DoLoginContract.View {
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
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.dl);
        // Shows the right-hand text, which setRightAction below labels and links to registration.
        mTitleView.setRightTvVisible();
        mTitleView.setLeftIvInVisible();
        mPresenter = new DoLoginPresenter(this);

        mTvForgetPwd.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mTitleView.setRightAction(getResources().getString(R.string.jlzc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoActivity(LoginActivity.this, RegisterActivity.class);
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.al_sb_login:
                // The account is checked before the password, and only the first empty one is
                // reported per click.
                if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())) {
                    toastUtils.show(R.string.zh_hint);
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
                    toastUtils.show(R.string.mm_hint);
                } else {
                    mProgress.showWithStatus(getResources().getString(R.string.logining));

                    // Both inputs are trimmed, so "  coach1 " is sent as "coach1"; the stored
                    // client id goes as the third argument.
                    mPresenter.doLogin(mEtAccount.getText().toString().trim(),
                            mEtPwd.getText().toString().trim(),
                            UserAccount.getCoach_client_id());
                }
                break;
            case R.id.al_tv_wjmm:
                IntentUtils.gotoActivity(this, ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    public void showError(String message) {
        toastUtils.show(message, Toast.LENGTH_SHORT);
        AppUtils.dismissSvProgressHud(mProgress);
    }

    @Override
    public void setPresenter(DoLoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDoLoginDone(LoginModel model) {
        // The overlay is dismissed first; the typed account and password are then put on the model
        // so that updateUserAccount saves them with the rest of the reply.
        AppUtils.dismissSvProgressHud(mProgress);
        model.setLogin_user_name(mEtAccount.getText().toString().trim());
        model.setLogin_user_pwd(mEtPwd.getText().toString().trim());

        // Must come before setMyUserInfo below, which reads getHx() and getCoach_pic() back from
        // UserAccount.
        UserAccount.updateUserAccount(model);

        //环信登录
        EaseLogin.login();

        EaseUserUtils.setMyUserInfo(UserAccount.getHx(),UserAccount.getCoach_pic());

        // Runs last, after the account and chat profile are set.
        IntentUtils.gotoActivityAndFinish(this, MainActivity.class);
    }

    @Override
    public void onDoAuLoginDone(DoAuLoginModel model) {

    }

}
