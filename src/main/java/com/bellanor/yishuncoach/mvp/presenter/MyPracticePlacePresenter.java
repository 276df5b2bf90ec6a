/*
 * Handles a coach's practice place applications and place selection: listing applications and
 * selectable places, applying, reading an application's details, choosing a place and uploading
 * images. Only uploadimage uses the searchCall slot, cancelling a pending upload before starting a
 * new one, so uploads replace each other. The other five requests are never stored and so are
 * never cancelled here. Every failure goes to showError, and an upload's success is routed by its
 * type to one of three view methods.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyPracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;

import java.util.List;

import retrofit2.Call;

/**
 * Unlike most other presenters, this one is not a callback itself. Every request passes its own
 * callback.
 */
public class MyPracticePlacePresenter extends BasePresenter<MyPracticePlaceContract.View> implements
        MyPracticePlaceContract.Presenter {

    /**
     * Holds only the latest uploadimage Call; none of the other requests write to it.
     */
    private Call searchCall;
    private MyPracticePlaceContract.View mMyPracticePlaceContractView;

    public MyPracticePlacePresenter(MyPracticePlaceContract.View view) {
        super(view);
        // The view is cached once here, and all the anonymous callbacks below read this field.
        mMyPracticePlaceContractView = getView();
    }

    @Override
    public void getPracticeplaceApplyList(DoRegisterParams params){
        // The returned Call is discarded, so two list requests made in quick succession both run
        // and both deliver their results to the view.
        AccountHelper.getPracticeplaceApplyList(params, new DataSource.Callback<PageListModel<List<PracticeplaceApplyListModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<PracticeplaceApplyListModel>> pageListModel) {
                mMyPracticePlaceContractView.onGetPracticeplaceApplyListSuccessful(pageListModel);
            }
        });
    }

    @Override
    public void applyPracticeplace(ApplyPracticeplaceParams params){
        AccountHelper.applyPracticeplace(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(String s) {
                mMyPracticePlaceContractView.onApplyPracticeplaceSuccessful(s);
            }
        });
    }

    @Override
    public void uploadimage(String imagestr, int type) {
        // A second upload cancels the first even when their type values differ, so uploading type
        // 2 while type 1 is pending aborts the type 1 image.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.uploadimage(imagestr, type, new DataSource.Callback<PageListModel<List<UploadimageModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<UploadimageModel>> listPageListModel) {
                // type is the method parameter captured by this callback, so the reply goes to the
                // slot that was requested: 1 to onUploadimageDone1, 2 to onUploadimageDone2 and 3
                // to onUploadimageDone3. Any other value reaches no view method, even though the
                // upload still ran.
                if (type == 1) {
                    mMyPracticePlaceContractView.onUploadimageDone1(listPageListModel);
                } else if (type == 2) {
                    mMyPracticePlaceContractView.onUploadimageDone2(listPageListModel);

                } else if (type == 3) {
                    mMyPracticePlaceContractView.onUploadimageDone3(listPageListModel);

                }


            }
        });
    }

    @Override
    public void getApplyPlaceInfo(ApplyPracticeplaceParams params){
        // Takes the same ApplyPracticeplaceParams as applyPracticeplace and returns a single
        // GetApplyPlaceInfoModel.
        AccountHelper.getApplyPlaceInfo(params, new DataSource.Callback<GetApplyPlaceInfoModel>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(GetApplyPlaceInfoModel getApplyPlaceInfoModel) {
                mMyPracticePlaceContractView.onGetApplyPlaceInfoSuccessful(getApplyPlaceInfoModel);
            }
        });
    }

    @Override
    public void getPracticeplaceSelectList(DoRegisterParams params) {
        // Like the application list, this request is untracked and takes DoRegisterParams; its
        // paged result goes to onGetPracticeplaceSelectListDone.
        AccountHelper.getPracticeplaceSelectList(params, new DataSource.Callback<PageListModel<List<PracticeplaceSelectListModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<PracticeplaceSelectListModel>> pageListModel) {
                mMyPracticePlaceContractView.onGetPracticeplaceSelectListDone(pageListModel);
            }
        });
    }

    @Override
    public void coachSelectPlace(ApplyPracticeplaceParams params) {
        // The selection's String reply is forwarded unchanged; a repeated call sends a second
        // untracked request rather than cancelling the first.
        AccountHelper.coachSelectPlace(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(String s) {
                mMyPracticePlaceContractView.onCoachSelectPlaceSuccessful(s);
            }
        });
    }
}
