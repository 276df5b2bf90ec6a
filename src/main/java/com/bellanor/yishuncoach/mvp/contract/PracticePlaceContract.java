/*
 * Contract for practice places and coach earnings. The presenter fetches a place list and a place
 * detail, the coach's comments, a breakdown of returns and tuition records. The view receives each
 * result through one method ending in Done.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;

import java.util.List;

public interface PracticePlaceContract {

    /**
     * The place and tuition queries take DoRegisterParams, and the comment and returns queries
     * take BalanceManageParams. A caller therefore fills a different parameter type depending on
     * which request it makes.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取练车场地列表接口
        void getPracticePlaceList(DoRegisterParams params);

        //获取练车场地详情接口
        void getPracticePlaceDetail(DoRegisterParams params);

        //获取我的评价接口
        void getMyComment(BalanceManageParams params);

        //获取收益明细接口
        void getReturnsDetaile(BalanceManageParams params);

        //获取学费管理接口
        void tuitionManagement(DoRegisterParams params);
    }

    /**
     * onGetPracticePlaceListDone receives a single GetPracticePlaceListModel rather than a
     * PageListModel. The three list callbacks after it each receive a PageListModel wrapper.
     */
    interface View extends BaseContract.View<Presenter> {

        //获取练车场地列表接口
        void onGetPracticePlaceListDone(GetPracticePlaceListModel practicePlaceListModel);

        //获取练车场地详情接口
        void onGetPracticePlaceDetailDone(PracticePlaceDetailModel practicePlaceDetailModel);

        //获取我的评论接口
        void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> myCommentModel);

        //获取收益明细接口
        void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> returnsDetaileModel);

        //获取学费管理接口
        void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> tuitionManageModel);
    }
}
