/*
 * Loads data for the practice place screens: the place list and detail, returns details, comments
 * and tuition management records. All five requests go through AccountHelper and share the
 * searchCall slot, cancelling its pending call first, so a new request of any kind aborts the one
 * before it. The presenter is itself the callback for getPracticePlaceList, whose single model
 * goes to onGetPracticePlaceListDone. The other requests use anonymous callbacks, and every
 * failure reaches showError.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;

import java.util.List;

import retrofit2.Call;

public class PracticePlacePresenter extends BasePresenter<PracticePlaceContract.View> implements
        PracticePlaceContract.Presenter,
        DataSource.Callback<GetPracticePlaceListModel> {

    /**
     * Holds the Call of the most recent of the five requests, kept only to cancel it when the next
     * one starts.
     */
    private Call searchCall;
    private PracticePlaceContract.View mPracticePlaceContractView;

    public PracticePlacePresenter(PracticePlaceContract.View view) {
        super(view);
        // Cached from getView() once, so every callback below reports to the view held at
        // construction.
        mPracticePlaceContractView = getView();
    }

    /**
     * Only getPracticePlaceList passes this presenter as its callback, so only its
     * GetPracticePlaceListModel reply lands here.
     */
    @Override
    public void onDataResponseSucceed(GetPracticePlaceListModel practicePlaceListModel) {
        mPracticePlaceContractView.onGetPracticePlaceListDone(practicePlaceListModel);

    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mPracticePlaceContractView.showError(strRes);
    }

    @Override
    public void getPracticePlaceList(DoRegisterParams params) {

        // Skips a call already cancelled; any other pending request from this presenter, such as a
        // detail load, is cancelled before the list is fetched.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.getPracticePlaceList(params, this);
    }

    @Override
    public void getReturnsDetaile(BalanceManageParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Returns details take BalanceManageParams, like getMyComment, and come back as a paged
        // list.
        searchCall = AccountHelper.getReturnsDetaile(params, new DataSource.Callback<PageListModel<List<GetReturnsDetaileModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<GetReturnsDetaileModel>> listPageListModel) {
                mPracticePlaceContractView.onGetReturnsDetaileDone(listPageListModel);
            }
        });
    }

    @Override
    public void getMyComment(BalanceManageParams params) {
        // Opening comments while returns details are still loading cancels those details, because
        // both store their Call in searchCall.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.getMyComment(params, new DataSource.Callback<PageListModel<List<GetMyCommentModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<GetMyCommentModel>> listPageListModel) {
                mPracticePlaceContractView.onGetMyCommentDone(listPageListModel);
            }
        });
    }

    @Override
    public void tuitionManagement(DoRegisterParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Tuition management takes DoRegisterParams and returns a paged list of
        // TuitionManageModel, which is handed to the view unchanged.
        searchCall = AccountHelper.tuitionManagement(params, new DataSource.Callback<PageListModel<List<TuitionManageModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<TuitionManageModel>> tuitionManageModel) {
                mPracticePlaceContractView.onTuitionManagementDone(tuitionManageModel);
            }
        });
    }

    @Override
    public void getPracticePlaceDetail(DoRegisterParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // The detail reply is one PracticePlaceDetailModel rather than a paged list.
        searchCall = AccountHelper.getPracticePlaceDetail(params, new DataSource.Callback<PracticePlaceDetailModel>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mPracticePlaceContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PracticePlaceDetailModel practicePlaceDetailModel) {
                mPracticePlaceContractView.onGetPracticePlaceDetailDone(practicePlaceDetailModel);
            }
        });
    }

}
