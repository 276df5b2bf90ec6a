/*
 * Forwards course-publishing requests from the view to AccountHelper and routes each asynchronous
 * reply back to the view. Each working method builds an anonymous DataSource.Callback. Its success
 * branch calls the matching view method, and its failure branch passes the error text to
 * showError. Every failure therefore reaches the view the same way, whatever the request.
 */
package com.bellanor.yishuncoach.mvp.presenter;

import com.bellanor.yishuncoach.base.BasePresenter;
import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PublishCourseContract;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.PublishCourseParams;

import java.util.List;

import retrofit2.Call;

public class PublishCoursePresenter extends BasePresenter<PublishCourseContract.View>
        implements PublishCourseContract.Presenter{
    private Call searchCall;
    /**
     * Field initializers run after super(view) returns, so this caches whatever getView() yields
     * once the base constructor is done. Every callback below reports through this cached
     * reference and does not call getView() again.
     */
    private PublishCourseContract.View mPublishCourseContractView = getView();

    public PublishCoursePresenter(PublishCourseContract.View view) {
        super(view);
    }

    @Override
    public void getBanjiInfo(PublishCourseParams mPublishCourse) {

    }

    @Override
    public void getBanjiList(PublishCourseParams mPublishCourse) {
        // The reply arrives through the callback, not as a return value. Anything AccountHelper
        // returns is not kept, so this request cannot be cancelled from this class.
        AccountHelper.getBanjiList(mPublishCourse, new DataSource.Callback<PageListModel<List<BanjiListModel>>>() {
            @Override
            public void onDataResponseSucceed(PageListModel<List<BanjiListModel>> rsp) {
                // The whole page wrapper goes to the view unchanged, and the view is left to
                // unpack the list.
                mPublishCourseContractView.onGetBanjiListSuccessful(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mPublishCourseContractView.showError(strRes);
            }
        });
    }

    @Override
    public void getStyleCharge(PublishCourseParams mPublishCourse) {
        // Success yields a plain string, which is handed to the view as is.
        AccountHelper.getStyleCharge(mPublishCourse, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String rsp) {
                mPublishCourseContractView.onGetBanjiInfoSuccessful(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mPublishCourseContractView.showError(strRes);
            }
        });
    }

    @Override
    public void applyPracticeplace(PublishCourseParams mPublishCourse) {

    }

    @Override
    public void pubCoachCourse(PubCoachCourseParams mPubCoachCourseParams) {
        // Publishing and the edit-page load below both take a PubCoachCourseParams, while the
        // class-list requests above take PublishCourseParams.
        AccountHelper.pubCoachCourse(mPubCoachCourseParams, new DataSource.Callback<String>() {
            @Override
            public void onDataResponseSucceed(String rsp) {
                mPublishCourseContractView.onPubCoachCourseDone(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mPublishCourseContractView.showError(strRes);
            }
        });
    }

    @Override
    public void editCoachCoursePage(PubCoachCourseParams mPubCoachCourseParams) {
        // The typed edit-page model goes straight to onEditCoachCoursePageDone with no conversion.
        AccountHelper.editCoachCoursePage(mPubCoachCourseParams, new DataSource.Callback<EditCoachCoursePageModel>() {
            @Override
            public void onDataResponseSucceed(EditCoachCoursePageModel rsp) {
                mPublishCourseContractView.onEditCoachCoursePageDone(rsp);
            }

            @Override
            public void onDataResponseFailed(String strRes) {
                mPublishCourseContractView.showError(strRes);
            }
        });
    }
}
