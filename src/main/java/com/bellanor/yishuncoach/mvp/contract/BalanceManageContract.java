/*
 * Contract for the balance screen. Each presenter action takes a BalanceManageParams, and the view
 * gets back either the balance model or a message string.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;

public interface BalanceManageContract {

    interface Presenter extends BaseContract.Presenter {
        //获取余额管理信息的接口
        void balanceManage(BalanceManageParams params);

        //删除银行卡
        void delCoachBank(BalanceManageParams params);

        //设置默认银行卡
        void setCoachBankDefault(BalanceManageParams params);

        //申请提现
        void doCarryAct(BalanceManageParams params);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取余额管理信息的接口
        void onBalanceManageDone(BalanceManageModel balanceManageModel);

        //设置默认银行卡
        void onSetCoachBankDefaultDone(String msg);

        //删除银行卡
        void onDelCoachBankDone(String msg);

        /**
         * A message-only callback. doCarryAct is the one presenter action here that has no onX
         * callback named after it.
         */
        void onResponseDone(String msg);
    }
}
