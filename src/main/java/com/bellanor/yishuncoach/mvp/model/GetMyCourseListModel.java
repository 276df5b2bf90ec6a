/*
 * Represents one row of a list that mixes row kinds: a practice-place title with the courses
 * offered there, plus an itemType fixed when the row is built. Through MultiItemEntity from the
 * com.chad.library adapter library, a multi-item adapter calls getItemType() on each entry to
 * choose its layout; the other fields are plain getters and setters.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程列表
 */
public class GetMyCourseListModel implements MultiItemEntity {
    /**
     * Set only by the constructor and never changed, so a row that must show another layout needs
     * a new object.
     */
    private int itemType;//列表项类型

    /**
     * The only constructor, so every instance must be given an item type; there is no no-argument
     * form.
     */
    public GetMyCourseListModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private String practice_place_title;//练车地点

    /**
     * Starts as an empty list, so a place with no courses iterates zero times instead of throwing;
     * setCoachCourseList can replace it with any list, null included.
     */
    private List<GetMyCourseListModel.coachCourseList> coachCourseList=new ArrayList<>();//课程表

    public String getPractice_place_title() {
        return practice_place_title;
    }

    public void setPractice_place_title(String practice_place_title) {
        this.practice_place_title = practice_place_title;
    }

    public List<GetMyCourseListModel.coachCourseList> getCoachCourseList() {
        return coachCourseList;
    }

    public void setCoachCourseList(List<GetMyCourseListModel.coachCourseList> coachCourseList) {
        this.coachCourseList = coachCourseList;
    }

    /**
     * One course under the place; it keeps both an audit id and an audit state, which nothing here
     * keeps consistent.
     */
    public static class coachCourseList{

        private int coach_course_id;//课程id
        private int coach_course_audit_id;//课程审核id
        private String coach_course_title;//课程名称
        private String coach_course_price;//课程价格
        private String coach_course_addtime;//课程时间
        private int coach_course_audit;//课程是否审核
        /**
         * An int count that reads 0 when never set, the same as a course with no students.
         */
        private int students_count;//课程学员数量

        public int getCoach_course_audit_id() {
            return coach_course_audit_id;
        }

        public void setCoach_course_audit_id(int coach_course_audit_id) {
            this.coach_course_audit_id = coach_course_audit_id;
        }

        public int getCoach_course_id() {
            return coach_course_id;
        }

        public void setCoach_course_id(int coach_course_id) {
            this.coach_course_id = coach_course_id;
        }

        public String getCoach_course_title() {
            return coach_course_title;
        }

        public void setCoach_course_title(String coach_course_title) {
            this.coach_course_title = coach_course_title;
        }

        public String getCoach_course_price() {
            return coach_course_price;
        }

        public void setCoach_course_price(String coach_course_price) {
            this.coach_course_price = coach_course_price;
        }

        public String getCoach_course_addtime() {
            return coach_course_addtime;
        }

        public void setCoach_course_addtime(String coach_course_addtime) {
            this.coach_course_addtime = coach_course_addtime;
        }

        public int getCoach_course_audit() {
            return coach_course_audit;
        }

        public void setCoach_course_audit(int coach_course_audit) {
            this.coach_course_audit = coach_course_audit;
        }

        public int getStudents_count() {
            return students_count;
        }

        public void setStudents_count(int students_count) {
            this.students_count = students_count;
        }
    }
}
