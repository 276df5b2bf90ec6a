/*
 * Contract for a coach's shunfeng entries: list, delete and add. Each request takes a
 * ShunFengParams and is answered by one view callback.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.mvp.model.ShunFengParams;

import java.util.List;

public interface ShunFengContract {
    interface Presenter extends BaseContract.Presenter{


        //顺风信息的列表
        void getCoachShunfengList(ShunFengParams params);
        //删除顺风信息
        void delCoachShunfeng(ShunFengParams params);
        //添加顺风信息
        void addCoachShunfeng(ShunFengParams params);
    }

    /**
     * Delete and add return only a message string; the list comes back as a PageListModel of
     * CoachShunfengListModel.
     */
    interface View extends BaseContract.View<Presenter> {
        //顺风信息的列表
        void onGetCoachShunfengListSuccessful(PageListModel<List<CoachShunfengListModel>> shunListModel);

        //删除顺风信息
        void onDelCoachShunfengSuccessful(String msg);

        //添加顺风信息
        void onAddCoachShunfengSuccessful(String msg);
    }
}
