/*
 * Loads withdrawal records and bank data and adds a coach bank card through AccountHelper, sending
 * each reply to the view. getCarryList uses the presenter itself as its typed callback, which is
 * why the class implements DataSource.Callback for the paged carry-list model. The other two
 * requests use anonymous callbacks. All three share searchCall, and each cancels the pending call
 * before starting its own.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.WithdrawalsRecordContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;

import java.util.List;

import retrofit2.Call;

public class WithdrawalsRecordPresenter extends BasePresenter<WithdrawalsRecordContract.View>
        implements WithdrawalsRecordContract.Presenter,
        DataSource.Callback<PageListModel<List<GetCarryListModel>>> {
    /**
     * Field initializers run after super(view), so this caches the view as getView() returns it
     * after base construction.
     */
    private WithdrawalsRecordContract.View mWithdrawalsRecordContractView = getView();
    // 搜索的call，方便取消
    private Call searchCall;

    public WithdrawalsRecordPresenter(WithdrawalsRecordContract.View view) {
        super(view);
    }

    @Override
    public void getCarryList(BalanceManageParams mBalanceManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        // Passing this sends the paged result to onDataResponseSucceed below, which forwards it to
        // onGetCarryListDone.
        searchCall = AccountHelper.getCarryList(mBalanceManageParams, this);
    }

    @Override
    public void addCoachBank(BalanceManageParams mBalanceManageParams) {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        // Adding a card also cancels a pending list request, because every method here writes the
        // same slot.
        searchCall = AccountHelper.addCoachBank(mBalanceManageParams, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String response) {
                mWithdrawalsRecordContractView.onAddCoachBankDone(response);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mWithdrawalsRecordContractView.showError(strRes);
            }
        });
    }

    @Override
    public void getBankList() {
        if (searchCall != null && !searchCall.isCanceled())
            searchCall.cancel();
        // Example: calling getCarryList and then getBankList before the first reply cancels the
        // carry-list call. That leaves only the bank-list call uncancelled.
        searchCall = AccountHelper.getBankList(new DataSource.Callback<PageListModel<List<GetBankListModel>>>() {
            @Override
            public void onDataResponseSucceed(PageListModel<List<GetBankListModel>> pageListModel) {
                mWithdrawalsRecordContractView.onGetBankListDone(pageListModel);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mWithdrawalsRecordContractView.showError(strRes);
            }
        });
    }

    /**
     * Reached only from getCarryList. The generic type of the implemented Callback fixes this
     * parameter to the carry-list page.
     */
    @Override
    public void onDataResponseSucceed(PageListModel<List<GetCarryListModel>> rsp) {
        mWithdrawalsRecordContractView.onGetCarryListDone(rsp);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mWithdrawalsRecordContractView.showError(strRes);
    }
}
