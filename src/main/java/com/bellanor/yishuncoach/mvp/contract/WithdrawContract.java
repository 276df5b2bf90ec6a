/*
 * Password and verification-code contract. Every presenter request takes SafetyManageParams except
 * sendCode, which takes a phone string and a type string.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.model.SafetyManageParams;

public interface WithdrawContract {

    interface Presenter extends BaseContract.Presenter {
        //修改登录密码
        void editPassword(SafetyManageParams params);

        //修改支付密码
        void editPayPassword(SafetyManageParams params);

        //重置修改登陆密码
        void resetPwd(SafetyManageParams params);

        //找回支付密码
        void findPayPassword(SafetyManageParams params);

        //设置支付密码
        void setPayPassword(SafetyManageParams params);

        //发送验证码
        void sendCode(String phone, String type);


    }

    /**
     * Six presenter requests share these three callbacks. Only resetPwd and sendCode have a
     * callback named after them; the other four do not.
     */
    interface View extends BaseContract.View<Presenter> {

        //修改支付密码/设置支付密码/修改登陆密码
        void onResponseDone(String response);

        //重置修改登陆密码
        void onResetPwdDone(String msg);

        //发送验证码
        void onSendCodeDone(String msg);
    }
}
