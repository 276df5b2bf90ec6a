/*
 * Withdrawal-record and bank-card contract. The presenter lists withdrawals, lists bank cards and
 * adds a card, and the view receives two paged lists and a message.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;

import java.util.List;

public interface WithdrawalsRecordContract {

    /**
     * getBankList takes no arguments, unlike the other two requests, which take
     * BalanceManageParams.
     */
    interface Presenter extends BaseContract.Presenter {

        //提现记录
        void getCarryList(BalanceManageParams params);

        //获取银行卡列表
        void getBankList();
        //添加银行卡
        void addCoachBank(BalanceManageParams params);


    }

    /**
     * Both list callbacks receive the PageListModel wrapper, while adding a card reports only a
     * message string.
     */
    interface View extends BaseContract.View<Presenter> {

        //提现记录
        void onGetCarryListDone(PageListModel<List<GetCarryListModel>> listModel);

        //获取银行卡列表
        void onGetBankListDone(PageListModel<List<GetBankListModel>> listModel);

        //添加银行卡
        void onAddCoachBankDone(String msg);


    }
}
