/*
 * Declares four presenter requests, each answered by the view method of matching name ending in
 * Successful. Three requests take a PubCoachCourseParams and one takes a MystudentsListParams.
 * Results come back as a course detail model, a message string, a paged list or a student detail
 * model.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.MystudentsListParams;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;

import java.util.List;

public interface CourseDetailContract {

    /**
     * The same PubCoachCourseParams type is also used by requests in MyCourseListContract and
     * PublishCourseContract.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取我的课程详情接口
        void getMyCourseDetail(PubCoachCourseParams param);

        //教练申请课程结束
        void coachApplyCourseOvert(PubCoachCourseParams params);

        //获取报名列表
        void getMystudentsList(MystudentsListParams params);

        //获取学员详细信息
        void getMystudentsDetail(PubCoachCourseParams params);

    }

    /**
     * This view declares no failure callbacks; only success results arrive through these methods.
     */
    interface View extends BaseContract.View<Presenter> {
        //获取我的课程详情接口
        void onGetMyCourseDetailSuccessful(GetMyCourseDetailModel myCourseDetailModel);

        //教练申请课程结束
        void onCoachApplyCourseOvertSuccessful(String msg);

        //获取报名列表
        void onGetMystudentsListSuccessful(PageListModel<List<GetMystudentsListModel>> mystudentsListModels);

        //获取学员详细信息
        void onGetMystudentsDetailSuccessful(GetMystudentsDetailModel getMystudentsDetailModel);

    }
}
