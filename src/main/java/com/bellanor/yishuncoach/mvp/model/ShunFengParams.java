/*
 * Gathers the values for shunfeng requests in one mutable object: paging numbers, the coach id and
 * token, an entry id, and a start time, start and end region ids, car style, plate, seat, contact
 * number and remark. Every field is a plain property whose getter and setter neither validate nor
 * convert, so a caller sets what a request needs and leaves the rest null or 0.
 */
package com.bellanor.yishuncoach.mvp.model;

public class ShunFengParams {
    /**
     * page and page_size are ints with no bounds check; left unset both read 0, and a negative
     * value is stored unchanged.
     */
    private int page;
    private int page_size;
    /**
     * coach_id is a String here, unlike the int coach_id in the other params classes, so callers
     * moving an id between them must convert it.
     */
    private String coach_id;
    private String coach_token;
    private String coach_shunfeng_id;
    /**
     * The start time is kept as text with no format enforced, so whatever string is set is exactly
     * what the getter returns.
     */
    private String coach_shunfeng_starttime;
    private String start_region_id;
    private String end_region_id;
    private String car_style_name;
    private String plate_number;/*车牌号码*/
    private String seat_number;/*座位号码*/
    private String coach_shunfeng_mobile;/*顺风车联系电话*/
    private String coach_shunfeng_remark;/*备注*/

    public String getCoach_shunfeng_id() {
        return coach_shunfeng_id;
    }

    public void setCoach_shunfeng_id(String coach_shunfeng_id) {
        this.coach_shunfeng_id = coach_shunfeng_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public String getCoach_token() {
        return coach_token;
    }

    public void setCoach_token(String coach_token) {
        this.coach_token = coach_token;
    }

    public String getCoach_shunfeng_starttime() {
        return coach_shunfeng_starttime;
    }

    public void setCoach_shunfeng_starttime(String coach_shunfeng_starttime) {
        this.coach_shunfeng_starttime = coach_shunfeng_starttime;
    }

    public String getStart_region_id() {
        return start_region_id;
    }

    public void setStart_region_id(String start_region_id) {
        this.start_region_id = start_region_id;
    }

    public String getEnd_region_id() {
        return end_region_id;
    }

    public void setEnd_region_id(String end_region_id) {
        this.end_region_id = end_region_id;
    }

    public String getCar_style_name() {
        return car_style_name;
    }

    public void setCar_style_name(String car_style_name) {
        this.car_style_name = car_style_name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(String seat_number) {
        this.seat_number = seat_number;
    }

    public String getCoach_shunfeng_mobile() {
        return coach_shunfeng_mobile;
    }

    public void setCoach_shunfeng_mobile(String coach_shunfeng_mobile) {
        this.coach_shunfeng_mobile = coach_shunfeng_mobile;
    }


    public String getCoach_shunfeng_remark() {
        return coach_shunfeng_remark;
    }

    public void setCoach_shunfeng_remark(String coach_shunfeng_remark) {
        this.coach_shunfeng_remark = coach_shunfeng_remark;
    }


}
