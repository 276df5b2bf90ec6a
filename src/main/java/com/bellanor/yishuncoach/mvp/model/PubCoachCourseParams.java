/*
 * Bundles the values for course and order operations into one mutable object: a coach id and
 * token, identifiers for a course, its audit record, style, places and orders, plus the course
 * text and price. Each field is reached only through a matching getter and setter that store and
 * return the value as given, with no checks or conversion. A caller fills just the fields one
 * operation needs, and the rest stay null, or 0 for coach_id. One instance can be reused across
 * calls, so a value set for one request remains until it is overwritten.
 */
package com.bellanor.yishuncoach.mvp.model;

public class PubCoachCourseParams {
    /**
     * The only numeric field: an unset instance reports 0 here, not null, so a zero id cannot be
     * told apart from one that was never set.
     */
    private int coach_id;
    private String coach_token;
    /**
     * Identifiers from here on are held as text even where they look numeric, so no parsing or
     * range check happens in this class.
     */
    private String coach_course_id;
    private String coach_course_audit_id;
    private String driving_style_id;
    private String practice_place_id;
    private String practice_place_audit_id;
    private String coach_course_title;
    private String coach_course_instruction;
    /**
     * Price is a String too; any arithmetic or formatting must convert it outside this class, and
     * a malformed value is kept exactly as set.
     */
    private String coach_course_price;
    private String coach_course_notice;
    private String course_order_id;
    //订单状态
    private String course_order_progress;
    /**
     * This practice order id and status pair is separate from the course order fields above, and
     * setting one pair leaves the other untouched.
     */
    private String practice_order_id;
    private String practice_order_status;
    private String coach_course_is_daisong;/*是否可以代送*/
    /**
     * These two place ids sit beside practice_place_id, each with its own setter, so setting one
     * never fills the others.
     */
    private String kesan_practice_place_id;
    private String keer_practice_place_id;
    private String style_id;
    private String banji_id;

    /**
     * Accessors do not follow the field order, so look members up by name when adding a field and
     * its getter and setter.
     */
    public String getCourse_order_progress() {
        return course_order_progress;
    }

    public void setCourse_order_progress(String course_order_progress) {
        this.course_order_progress = course_order_progress;
    }

    public String getPractice_place_audit_id() {
        return practice_place_audit_id;
    }

    public void setPractice_place_audit_id(String practice_place_audit_id) {
        this.practice_place_audit_id = practice_place_audit_id;
    }

    public String getBanji_id() {
        return banji_id;
    }

    public void setBanji_id(String banji_id) {
        this.banji_id = banji_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getKeer_practice_place_id() {
        return keer_practice_place_id;
    }

    public void setKeer_practice_place_id(String keer_practice_place_id) {
        this.keer_practice_place_id = keer_practice_place_id;
    }

    public String getKesan_practice_place_id() {
        return kesan_practice_place_id;
    }

    public void setKesan_practice_place_id(String kesan_practice_place_id) {
        this.kesan_practice_place_id = kesan_practice_place_id;
    }

    public String getCoach_course_is_daisong() {
        return coach_course_is_daisong;
    }

    public void setCoach_course_is_daisong(String coach_course_is_daisong) {
        this.coach_course_is_daisong = coach_course_is_daisong;
    }

    public String getCourse_order_id() {
        return course_order_id;
    }

    public void setCourse_order_id(String course_order_id) {
        this.course_order_id = course_order_id;
    }

    public String getCoach_course_id() {
        return coach_course_id;
    }

    public void setCoach_course_id(String coach_course_id) {
        this.coach_course_id = coach_course_id;
    }

    public String getPractice_order_id() {
        return practice_order_id;
    }

    public void setPractice_order_id(String practice_order_id) {
        this.practice_order_id = practice_order_id;
    }

    public String getPractice_order_status() {
        return practice_order_status;
    }

    public void setPractice_order_status(String practice_order_status) {
        this.practice_order_status = practice_order_status;
    }

    public int getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    public String getCoach_token() {
        return coach_token;
    }

    public void setCoach_token(String coach_token) {
        this.coach_token = coach_token;
    }

    public String getCoach_course_audit_id() {
        return coach_course_audit_id;
    }

    public void setCoach_course_audit_id(String coach_course_audit_id) {
        this.coach_course_audit_id = coach_course_audit_id;
    }

    public String getDriving_style_id() {
        return driving_style_id;
    }

    public void setDriving_style_id(String driving_style_id) {
        this.driving_style_id = driving_style_id;
    }

    public String getPractice_place_id() {
        return practice_place_id;
    }

    public void setPractice_place_id(String practice_place_id) {
        this.practice_place_id = practice_place_id;
    }

    public String getCoach_course_title() {
        return coach_course_title;
    }

    public void setCoach_course_title(String coach_course_title) {
        this.coach_course_title = coach_course_title;
    }

    public String getCoach_course_instruction() {
        return coach_course_instruction;
    }

    public void setCoach_course_instruction(String coach_course_instruction) {
        this.coach_course_instruction = coach_course_instruction;
    }

    public String getCoach_course_price() {
        return coach_course_price;
    }

    public void setCoach_course_price(String coach_course_price) {
        this.coach_course_price = coach_course_price;
    }

    public String getCoach_course_notice() {
        return coach_course_notice;
    }

    public void setCoach_course_notice(String coach_course_notice) {
        this.coach_course_notice = coach_course_notice;
    }
}
