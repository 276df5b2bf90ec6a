/*
 * Drives password and verification-code requests by calling AccountHelper and passing the results
 * to the view. All six request methods share one searchCall slot. Before starting, each one
 * cancels the pending call of whatever kind, then stores its own Call, so only the newest request
 * is left uncancelled. The four password-change methods use the presenter as their callback and
 * report through onResponseDone, while sendCode and resetPwd have callbacks of their own.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.contract.WithdrawContract;
import com.bellanor.yishuncoach.mvp.model.SafetyManageParams;

import retrofit2.Call;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View>
        implements WithdrawContract.Presenter, DataSource.Callback<String> {
    /**
     * Field initializers run after super(view), so this holds what getView() returns once the base
     * class is constructed.
     */
    private WithdrawContract.View mWithdrawContractView = getView();
    // 搜索的call，方便取消
    private Call searchCall;

    public WithdrawPresenter(WithdrawContract.View view) {
        super(view);
    }

    @Override
    public void editPayPassword(SafetyManageParams mSafetyManageParams) {
        // Only null and isCanceled are checked, so a call that has already finished is still
        // passed to cancel.
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        // Example: if editPassword is still pending when setPayPassword is called, the
        // editPassword call is cancelled and searchCall then points at the setPayPassword call.
        searchCall = AccountHelper.editPayPassword(mSafetyManageParams, this);
    }

    @Override
    public void editPassword(SafetyManageParams mSafetyManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        searchCall = AccountHelper.editPassword(mSafetyManageParams, this);
    }

    @Override
    public void setPayPassword(SafetyManageParams mSafetyManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        searchCall = AccountHelper.setPayPassword(mSafetyManageParams, this);
    }

    @Override
    public void findPayPassword(SafetyManageParams mSafetyManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        searchCall = AccountHelper.findPayPassword(mSafetyManageParams, this);
    }

    @Override
    public void sendCode(String user_mobile, String verify_type) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        // Sending a code also cancels any pending password request, since it writes the same
        // searchCall slot.
        searchCall = AccountHelper.sendCode(user_mobile, verify_type, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String response) {
                mWithdrawContractView.onSendCodeDone(response);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mWithdrawContractView.showError(strRes);
            }
        });
    }

    @Override
    public void resetPwd(SafetyManageParams mSafetyManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        searchCall = AccountHelper.resetPwd(mSafetyManageParams, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String rsp) {
                mWithdrawContractView.onResetPwdDone(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mWithdrawContractView.showError(strRes);
            }
        });
    }

    @Override
    public void onDataResponseSucceed(String rsp) {
        // This callback is shared by editPayPassword, editPassword, setPayPassword and
        // findPayPassword, so it alone does not tell the view which of them finished.
        mWithdrawContractView.onResponseDone(rsp);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mWithdrawContractView.showError(strRes);
    }
}
