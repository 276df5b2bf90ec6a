/*
 * Course-publishing contract with six presenter requests and one view callback for each request.
 * The first four take PublishCourseParams. editCoachCoursePage and pubCoachCourse take
 * PubCoachCourseParams and match the methods of the same names in MyCourseListContract.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.PublishCourseParams;
import com.bellanor.yishuncoach.mvp.model.StyleChargeModel;

import java.util.List;

public interface PublishCourseContract {

    /**
     * applyPracticeplace here takes PublishCourseParams, not the ApplyPracticeplaceParams used in
     * MyPracticePlaceContract, so the two are separate methods that share a name.
     */
    interface Presenter extends BaseContract.Presenter {
        //发布课程的第一个接口
        void applyPracticeplace(PublishCourseParams params);

        //发布课程的第一个接口返回来的另一个接口
        void getBanjiInfo(PublishCourseParams params);

        //获取班级列表接口
        void getBanjiList(PublishCourseParams params);

        //获取风格他收接口
        void getStyleCharge(PublishCourseParams params);

        //完善课程信息
        void editCoachCoursePage(PubCoachCourseParams params);

        //发布课程接口
        void pubCoachCourse(PubCoachCourseParams params);

    }

    /**
     * getBanjiInfo reports back as a plain message string, getBanjiList as a paged list of
     * BanjiListModel, and getStyleCharge as a single StyleChargeModel.
     */
    interface View extends BaseContract.View<Presenter> {

        //申请练车场地
        void onApplyPracticeplaceSuccessful(String msg);

        //发布课程的第一个接口返回来的另一个接口
        void onGetBanjiInfoSuccessful(String msg);

        //获取班级列表接口
        void onGetBanjiListSuccessful(PageListModel<List<BanjiListModel>> banjiListModel);

        //获取风格他收接口
        void onGetStyleChargeSuccessful(StyleChargeModel styleChargeModel);

        //完善课程信息
        void onEditCoachCoursePageDone(EditCoachCoursePageModel editCoachCoursePageModel);

        //发布课程接口
        void onPubCoachCourseDone(String msg);

    }
}
