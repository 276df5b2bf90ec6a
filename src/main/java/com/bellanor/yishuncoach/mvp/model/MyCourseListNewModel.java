/*
 * Holds one course record: ids, title, price, add time, an audit value and a student count. It
 * covers the sample keys in the comment below plus fields the sample omits, and each field has a
 * plain getter and setter with no checks.
 */
package com.bellanor.yishuncoach.mvp.model;

public class MyCourseListNewModel {


    /**
     * coach_course_id : 36
     * coach_course_price : 245.00
     * coach_course_addtime : 2021-06-12
     * coach_course_audit : 2
     */

    private int coach_course_audit_id;
    /**
     * coach_course_audit_id above is not in the sample. Like every int here, it reads 0 when
     * missing, so 0 cannot be told apart from a real value.
     */
    private int coach_course_id;
    private String coach_course_title;
    /**
     * Price stays a string, such as the sample's 245.00, which keeps both decimal places. Parse it
     * before doing arithmetic.
     */
    private String coach_course_price;
    private String coach_course_addtime;
    /**
     * coach_course_audit is an int whose values this class does not interpret; the sample shows 2.
     */
    private int coach_course_audit;
    //课程学员
    private int students_count;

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
