/*
 * Serves the coach's course screens: listing courses, publishing and editing a course, listing
 * selectable places and practice times, and confirming an application. Each method cancels
 * whatever call searchCall still holds, starts its AccountHelper request and stores the new Call
 * there. So at most one of these six requests is tracked, and any new request aborts the previous
 * one even when it is of another kind. Results go to a view method named for the request, and
 * every failure message goes to showError; the presenter itself is the callback for the course
 * list only.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyCourseListContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;

import java.util.List;

import retrofit2.Call;

public class MyCourseListPresenter extends BasePresenter<MyCourseListContract.View> implements
        MyCourseListContract.Presenter,
        DataSource.Callback<PageListModel<List<MyCourseListNewModel>>> {

    /**
     * Null until the first request; after that it always holds the Call of the most recent of the
     * six methods.
     */
    private Call searchCall;
    private MyCourseListContract.View mMyCourseListContractView;

    public MyCourseListPresenter(MyCourseListContract.View view) {
        super(view);
        mMyCourseListContractView = getView();
    }

    /**
     * Receives only getMyCourseList replies, since that is the one request that passes this
     * presenter as its callback.
     */
    @Override
    public void onDataResponseSucceed(PageListModel<List<MyCourseListNewModel>> listPageListModel) {
        mMyCourseListContractView.onGetMyCourseListDone(listPageListModel);

    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mMyCourseListContractView.showError(strRes);
    }

    @Override
    public void getMyCourseList(BalanceManageParams params) {

        // Reloading the list while an earlier load or any other request here is pending cancels
        // that request before the new load starts; a call already cancelled is not cancelled
        // again.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        searchCall = AccountHelper.getMyCourseList(params, this);
    }

    @Override
    public void pubCoachCourse(PubCoachCourseParams params){
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Publishing reuses the searchCall slot, so it aborts a list load still in flight; the
        // server's String reply is passed on as is.
        searchCall = AccountHelper.pubCoachCourse(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyCourseListContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(String response) {
                mMyCourseListContractView.onPubCoachCourseDone(response);
            }
        });
    }

    @Override
    public void editCoachCoursePage(PubCoachCourseParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // editCoachCoursePage takes the same PubCoachCourseParams as publishing but expects an
        // EditCoachCoursePageModel back.
        searchCall = AccountHelper.editCoachCoursePage(params, new DataSource.Callback<EditCoachCoursePageModel>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyCourseListContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(EditCoachCoursePageModel editCoachCoursePageModel) {
                mMyCourseListContractView.onEditCoachCoursePageDone(editCoachCoursePageModel);

            }
        });
    }

    @Override
    public void getSeletcPlaceList(PubCoachCourseParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Places are requested with the course params and come back as a paged list of
        // GetSeletcPlaceListModel.
        searchCall = AccountHelper.getSeletcPlaceList(params, new DataSource.Callback<PageListModel<List<GetSeletcPlaceListModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyCourseListContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<GetSeletcPlaceListModel>> listPageListModel) {
                mMyCourseListContractView.onGetSeletcPlaceListDone(listPageListModel);

            }
        });
    }

    @Override
    public void getPracticeTimeList(BalanceManageParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // The helper is getcPracticeTimeList; its paged PracticeTimeListModel result goes to
        // onGetPracticeTimeListDone.
        searchCall = AccountHelper.getcPracticeTimeList(params, new DataSource.Callback<PageListModel<List<PracticeTimeListModel>>>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyCourseListContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(PageListModel<List<PracticeTimeListModel>> listPageListModel) {
                mMyCourseListContractView.onGetPracticeTimeListDone(listPageListModel);

            }
        });
    }

    @Override
    public void coachConfirmApply(PubCoachCourseParams params) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }

        // Confirmation also uses searchCall, so confirming while, say, the practice-time list is
        // loading cancels that load.
        searchCall = AccountHelper.coachConfirmApply(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseFailed(String strRes) {
                mMyCourseListContractView.showError(strRes);
            }

            @Override
            public void onDataResponseSucceed(String response) {
                mMyCourseListContractView.onCoachConfirmApplyDone(response);
            }
        });

    }
}
