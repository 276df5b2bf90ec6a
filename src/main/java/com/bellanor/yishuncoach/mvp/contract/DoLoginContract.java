/*
 * Login contract: the presenter takes credentials, and the view receives the resulting model for
 * each of the two login flows.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;

public interface DoLoginContract {

    interface Presenter extends BaseContract.Presenter {
        //登录
        void doLogin(String phone, String passWord, String deviceCode);

        /**
         * Unlike doLogin, takes no device code; its result arrives through onDoAuLoginDone as a
         * DoAuLoginModel.
         */
        void doAuLogin(String phone, String passWord);
    }

    interface View extends BaseContract.View<Presenter> {
        void onDoLoginDone(LoginModel loginModel);

        void onDoAuLoginDone(DoAuLoginModel doAuLoginModel);
    }
}
