/*
 * Drives the settings screen: an about page opened in CommonWebViewActivity, an update check
 * through GetAppInfoPresenter, and a confirmed logout. The update check shows a progress overlay,
 * and onGetAppInfoSuccessful dismisses it, compares the server version with the installed
 * versionName and shows either a download dialog or a toast. Logout posts an event, signs out of
 * EaseLogin, clears UserAccount and replaces this screen with LoginActivity. Taps are handled in
 * onClick; widgetClick has an empty body.
 */
package com.bellanor.yishuncoach.view.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.GetAppInfoContract;
import com.bellanor.yishuncoach.mvp.model.GetAppInfoModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.GetAppInfoPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.utils.NewUpdateAppManager;
import com.bellanor.yishuncoach.widget.TitleView;
import com.bellanor.yishuncoach.widget.customdialog.CustomAlertDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener ,GetAppInfoContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.as_tv_gywm)
    TextView mTvGywm;
    @BindView(R.id.as_tv_jcgx)
    TextView mTvJcgx;
    @BindView(R.id.as_tv_tcdl)
    TextView mTvTcdl;

    /**
     * Stays null until initWidget runs, so a tap on the update row must come after initWidget.
     */
    private GetAppInfoContract.Presenter mPresenter = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.sz);
        mTvGywm.setOnClickListener(this);
        mTvJcgx.setOnClickListener(this);
        mTvTcdl.setOnClickListener(this);

        mPresenter =new GetAppInfoPresenter(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.as_tv_gywm:
                // CommonWebViewActivity receives the page title under "ProfitApp" and a fixed page
                // address under "ProfitApp_MSG".
                Bundle bundle = new Bundle();
                bundle.putString("ProfitApp",
                        getResources().getString(R.string.gywm));
                bundle.putString("ProfitApp_MSG",
                        "http://coach-app.example/html/aboutus.html");
                IntentUtils.gotoActivity(this,
                        CommonWebViewActivity.class, bundle);

                break;
            case R.id.as_tv_jcgx:
                mProgress.showWithStatus(getResources().getString(R.string.loading));
                // The overlay shown just before this call is dismissed by onGetAppInfoSuccessful,
                // or by showError on failure.
                mPresenter.getAppInfo(1,2);

                break;
            case R.id.as_tv_tcdl:
                logout();
                break;
        }
    }

    /**
     * Nothing is cleared until the user confirms; cancel only dismisses the dialog.
     */
    private void logout() {
        CustomAlertDialog customAlertDialog=new CustomAlertDialog(this);
                customAlertDialog.builder().setTitle(getResources().getString(R.string.wxts))
                        .setMsg(getResources().getString(R.string.wxts_tip))
                        .setPositiveButton(getResources().getString(R.string.qd), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The event carries the string "SettingActivity" and is posted
                                // before the session is cleared, so its subscribers run while
                                // account data is still present.
                                EventBusUtils.sendEvent(SettingActivity.class.getSimpleName());
                                EaseLogin.logout();
                                UserAccount.loginOut();
                                // Finishes this activity as it opens LoginActivity.
                                IntentUtils.gotoActivityAndFinish(SettingActivity.this, LoginActivity.class);
                            }
                        }).setNegativeButton(getResources().getString(R.string.qx), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customAlertDialog.dismiss();
                            }
                        }).show();
    }

    @Override
    public void showError(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(GetAppInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetAppInfoSuccessful(final GetAppInfoModel model) {

        AppUtils.dismissSvProgressHud(mProgress);

        // A null model only dismisses the overlay, with no message to the user.
        if (model != null) {

            final GetAppInfoModel.apparr apparr = model.getApparr();

            // An update is considered only when apparr exists and its app_type is 1; any other
            // case shows the same latest-version toast as matching versions.
            if (apparr != null && apparr.getApp_type() == 1) {
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                    // Offer the update only when the server version differs from the installed one
                    if (!apparr.getApp_verson().equals(pInfo.versionName)) {
                        showDownloadPop(model);
                    } else {
                        showError(getResources().getString(R.string.dqyszxbb));
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                showError(getResources().getString(R.string.dqyszxbb));
            }
        }
    }

    /**
     * The dialog text is the server's app_remark; confirming passes the download url, two fixed
     * display strings and the server version to NewUpdateAppManager.showDownloadDialog.
     */
    private void showDownloadPop(final GetAppInfoModel model) {

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog
                .builder()
                .setTitle(getResources().getString(R.string.bbgx))
                .setMsg(model.getApparr().getApp_remark())
                .setPositiveButton(getResources().getString(R.string.qd), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewUpdateAppManager.showDownloadDialog(SettingActivity.this,model.getApparr().getApp_url()
                                ,"易顺教练端新版本更新"
                        ,"易顺教练端",model.getApparr().getApp_verson());
                    }}
                )
                .setNegativeButton(getResources().getString(R.string.qx), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Declared final so that this listener can dismiss the dialog it belongs
                        // to.
                        customAlertDialog.dismiss();
                    }
                })
                .show();
    }
}
