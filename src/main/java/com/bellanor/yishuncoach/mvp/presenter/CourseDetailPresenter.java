/*
 * Loads a course detail, a student's detail or a paged student list, and sends a course-overt
 * application, each through AccountHelper. Results go to the matching view method and failures go
 * to showError. Course detail uses the presenter as its callback; the other three use anonymous
 * callbacks. The three fetches cancel whatever is pending in the shared searchCall slot, while
 * coachApplyCourseOvert only replaces the slot.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.CourseDetailContract;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.MystudentsListParams;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;

import java.util.List;

import retrofit2.Call;

/**
 * 专门处理数据请求的presenter
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter, DataSource.Callback<GetMyCourseDetailModel> {


    /**
     * Captured once after the superclass constructor has run; every callback below reports through
     * it.
     */
    private CourseDetailContract.View mCourseDetailContractView = getView();

    public CourseDetailPresenter(CourseDetailContract.View baseView) {
        super(baseView);
    }

    /**
     * Reached only for getMyCourseDetail, which passes this presenter as its callback.
     */
    @Override
    public void onDataResponseSucceed(GetMyCourseDetailModel getMyCourseDetailModel) {
        mCourseDetailContractView.onGetMyCourseDetailSuccessful(getMyCourseDetailModel);
    }

    @Override
    public void onDataResponseFailed(String strRes) {
        mCourseDetailContractView.showError(strRes);
    }

    private Call searchCall;

    @Override
    public void getMyCourseDetail(PubCoachCourseParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        searchCall = AccountHelper.getMyCourseDetail(params, this);
    }

    @Override
    public void getMystudentsDetail(PubCoachCourseParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        // Shares the slot with the other fetches, so a pending course-detail or student-list
        // request is cancelled first.
        searchCall = AccountHelper.getMystudentsDetail(params, new DataSource.Callback<GetMystudentsDetailModel>() {

            @Override
            public void onDataResponseSucceed(GetMystudentsDetailModel getMystudentsDetailModel) {
                mCourseDetailContractView.onGetMystudentsDetailSuccessful(getMystudentsDetailModel);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mCourseDetailContractView.showError(strRes);
            }
        });
    }

    @Override
    public void getMystudentsList(MystudentsListParams params) {
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        // Paging data comes back wrapped in PageListModel and is passed to the view unchanged.
        searchCall = AccountHelper.getMystudentsList(params, new DataSource.Callback<PageListModel<List<GetMystudentsListModel>>>() {

            @Override
            public void onDataResponseSucceed(PageListModel<List<GetMystudentsListModel>> listPageListModel) {
                mCourseDetailContractView.onGetMystudentsListSuccessful(listPageListModel);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mCourseDetailContractView.showError(strRes);
            }
        });
    }

    @Override
    public void coachApplyCourseOvert(PubCoachCourseParams params) {
        // No cancel happens first, so an earlier pending request keeps running and can still
        // report to the view. Once replaced here, that request can no longer be cancelled through
        // searchCall.
        searchCall = AccountHelper.coachApplyCourseOvert(params, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String reponse) {
            mCourseDetailContractView.onCoachApplyCourseOvertSuccessful(reponse);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mCourseDetailContractView.showError(strRes);
            }
        });
    }

}
