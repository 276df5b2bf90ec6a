/*
 * Sends login requests through AccountHelper and hands the result to the view. doLogin answers
 * through the presenter's own callback with a LoginModel, and doAuLogin answers through an
 * anonymous callback with a DoAuLoginModel. Both share one searchCall slot, so starting one
 * cancels the other if it is still pending.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.contract.DoLoginContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;

import retrofit2.Call;

/**
 * 专门处理数据请求的presenter
 */
public class DoLoginPresenter extends BasePresenter<DoLoginContract.View> implements DoLoginContract.Presenter, DataSource.Callback<LoginModel> {
    private DoLoginContract.View mDoLoginContractView = getView();

    public DoLoginPresenter(DoLoginContract.View baseView) {
        super(baseView);
    }

    @Override
    public void onDataResponseSucceed(LoginModel loginModel) {
        // Receives only doLogin's result and passes the LoginModel on unchanged.
        mDoLoginContractView.onDoLoginDone(loginModel);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
    mDoLoginContractView.showError(strRes);
    }

    private Call searchCall;

    @Override
    public void doLogin(String user_name, String user_pwd, String coach_client_id) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        // The client id is sent along with the credentials, and the reply arrives in
        // onDataResponseSucceed above.
        searchCall = AccountHelper.doLogin(user_name, user_pwd, coach_client_id, this);
    }

    @Override
    public void doAuLogin(String user_name, String user_pwd) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        // The anonymous callback keeps this reply type apart from doLogin's LoginModel path.
        searchCall = AccountHelper.doAuLogin(user_name, user_pwd, new DataSource.Callback<DoAuLoginModel>() {
            @Override
            public void onDataResponseSucceed(DoAuLoginModel doAuLoginModel) {
                mDoLoginContractView.onDoAuLoginDone(doAuLoginModel);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mDoLoginContractView.showError(strRes);
            }
        });
    }

}
