/*
 * Sends balance and bank-card requests through AccountHelper and forwards each result to its own
 * view method, while every failure goes to showError. All four requests share one searchCall slot,
 * so starting any of them cancels whichever is still pending, even one of a different kind.
 * doCarryAct uses the presenter itself as its callback; the other three use anonymous callbacks.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.contract.BalanceManageContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;

import retrofit2.Call;

/**
 * 专门处理数据请求的presenter
 */
public class BalanceManagePresenter extends BasePresenter<BalanceManageContract.View> implements BalanceManageContract.Presenter, DataSource.Callback<String>{

    /**
     * Captured while the object is built, after super(baseView) returns; the anonymous callbacks
     * use this same reference.
     */
    private BalanceManageContract.View mBalanceManageContractView = getView();

    public BalanceManagePresenter(BalanceManageContract.View baseView) {
        super(baseView);
    }

    /**
     * Reached only from doCarryAct, the one request that passes this presenter as its callback.
     */
    @Override
    public void onDataResponseSucceed(String response) {
        mBalanceManageContractView.onResponseDone(response);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mBalanceManageContractView.showError(strRes);
    }

    /**
     * Holds only the most recent request; the isCanceled check skips cancelling one that was
     * already cancelled.
     */
    private Call searchCall;

    @Override
    public void balanceManage(BalanceManageParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.balanceManage(params, new DataSource.Callback<BalanceManageModel>(){
            @Override
            public void onDataResponseSucceed(BalanceManageModel balanceManageModel) {
                mBalanceManageContractView.onBalanceManageDone(balanceManageModel);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mBalanceManageContractView.showError(strRes);
            }
        });
    }

    @Override
    public void delCoachBank(BalanceManageParams params) {
        // Because the slot is shared, this also cancels a pending balanceManage or
        // setCoachBankDefault request.
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.delCoachBank(params, new DataSource.Callback<String>(){
            @Override
            public void onDataResponseSucceed(String response) {
                mBalanceManageContractView.onDelCoachBankDone(response);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mBalanceManageContractView.showError(strRes);
            }
        });
    }

    @Override
    public void setCoachBankDefault(BalanceManageParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.setCoachBankDefault(params, new DataSource.Callback<String>(){
            @Override
            public void onDataResponseSucceed(String response) {
                mBalanceManageContractView.onSetCoachBankDefaultDone(response);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mBalanceManageContractView.showError(strRes);
            }
        });
    }

    @Override
    public void doCarryAct(BalanceManageParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.doCarryAct(params, this);
    }
}
