/*
 * Minimal contract: a parameterless doLogin on the presenter and one view callback that receives a
 * LoginModel.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.model.LoginModel;

public interface ExampleContract {

    interface Presenter extends BaseContract.Presenter {
        //登陆示例
        void doLogin();
    }

    interface View extends BaseContract.View<Presenter> {
        void onDoLoginSuccessful(LoginModel loginModel);
    }
}
