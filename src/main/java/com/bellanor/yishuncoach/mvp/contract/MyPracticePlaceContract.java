/*
 * Practice-place contract. The presenter lists applied and selected places, applies for or selects
 * a place, loads application details and uploads images. The list queries take DoRegisterParams,
 * while applying, selecting and detail loading take ApplyPracticeplaceParams.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

public interface MyPracticePlaceContract {

    /**
     * uploadimage has one presenter entry point but three view callbacks, onUploadimageDone1 to
     * onUploadimageDone3. Nothing in the signature says which callback a given upload should
     * reach, so the implementation has to choose one for each request.
     */
    interface Presenter extends BaseContract.Presenter {

        //获取申请练车场地列表
        void getPracticeplaceApplyList(DoRegisterParams params);

        //获取已选用的练车场地
        void getPracticeplaceSelectList(DoRegisterParams params);

        //申请练车场地
        void applyPracticeplace(ApplyPracticeplaceParams applyPracticeplaceParams);

        //教练选择练车场地使用功能
        void coachSelectPlace(ApplyPracticeplaceParams params);

        //获取申请练车场地详情信息
        void getApplyPlaceInfo(ApplyPracticeplaceParams params);

        //获取练车场地所有信息之上传图片
        void uploadimage(String imagestr, int type);

    }

    interface View extends BaseContract.View<Presenter> {

        //获取申请练车场地列表
        void onGetPracticeplaceApplyListSuccessful(PageListModel<List<PracticeplaceApplyListModel>> practiceplaceApplyListModels);

        //获取已选用的练车场地
        void onGetPracticeplaceSelectListDone(PageListModel<List<PracticeplaceSelectListModel>> PracticeplaceSelectListModels);

        //申请练车场地
        void onApplyPracticeplaceSuccessful(String msg);

        //教练选择练车场地使用功能
        void onCoachSelectPlaceSuccessful(String msg);

        //获取申请练车场地所有信息
        void onGetApplyPlaceInfoSuccessful(GetApplyPlaceInfoModel getApplyPlaceInfoModel);

        /**
         * First of three upload callbacks that take the same PageListModel of UploadimageModel
         * argument; they differ only by name.
         */
        void onUploadimageDone1(PageListModel<List<UploadimageModel>> uploadimageModel);

        //获取练车场地所有信息之上传图片
        void onUploadimageDone2(PageListModel<List<UploadimageModel>> uploadimageModel);
        /**
         * Third upload callback, with the same argument type as the other two.
         */
        void onUploadimageDone3(PageListModel<List<UploadimageModel>> uploadimageModel);
    }
}
