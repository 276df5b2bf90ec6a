/*
 * The presenter asks for app information by two int codes, app type and app style, and the view
 * receives a single GetAppInfoModel in reply.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.model.GetAppInfoModel;

public interface GetAppInfoContract {

    interface Presenter extends BaseContract.Presenter {
        //获取App信息
        void getAppInfo(int appType, int appStyle);
    }

    interface View extends BaseContract.View<Presenter> {
        void onGetAppInfoSuccessful(GetAppInfoModel appInfoModel);
    }
}
