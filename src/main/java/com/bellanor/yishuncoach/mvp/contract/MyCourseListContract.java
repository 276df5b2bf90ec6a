/*
 * Contract for listing courses and practice hours, choosing a practice location, completing and
 * publishing a course, and a confirm step. Each presenter request has one view callback ending in
 * Done. List results arrive as PageListModel wrappers, course completion returns an
 * EditCoachCoursePageModel, and publishing and confirming return a message string.
 */
package com.bellanor.yishuncoach.mvp.contract;

import com.bellanor.yishuncoach.base.BaseContract;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;

import java.util.List;

public interface MyCourseListContract {

    /**
     * The two list requests take BalanceManageParams, and the other four take
     * PubCoachCourseParams. editCoachCoursePage and pubCoachCourse appear with identical
     * signatures in PublishCourseContract.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取我的课程列表
        void getMyCourseList(BalanceManageParams params);

        //获取课时列表
        void getPracticeTimeList(BalanceManageParams params);

        //获取发布课程练车地点列表
        void getSeletcPlaceList(PubCoachCourseParams params);

        //完善课程信息
        void editCoachCoursePage(PubCoachCourseParams params);

        //发布课程
        void pubCoachCourse(PubCoachCourseParams params);

        //跳转到报名列表之前确认
        void coachConfirmApply(PubCoachCourseParams params);
    }

    /**
     * Only success-style callbacks are declared here.
     */
    interface View extends BaseContract.View<Presenter> {
        //获取我的课程列表
        void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> listModel);

        //获取课时列表
        void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> listModel);

        //获取发布课程练车地点列表
        void onGetSeletcPlaceListDone(PageListModel<List<GetSeletcPlaceListModel>> listModel);

        //完善课程信息
        void onEditCoachCoursePageDone(EditCoachCoursePageModel editCoachCoursePageModel);

        //发布课程
        void onPubCoachCourseDone(String msg);

        //跳转到报名列表之前确认
        void onCoachConfirmApplyDone(String msg);

    }
}
