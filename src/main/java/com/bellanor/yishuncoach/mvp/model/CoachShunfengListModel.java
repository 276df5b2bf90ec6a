/*
 * Holds one coach_shunfeng record as a plain mutable bean. Each getter returns the stored value
 * and each setter overwrites it, with no derived values or checks. Unlike BanjiListModel and
 * DoAuLoginModel, it does not implement Serializable, so Java object serialization of an instance
 * throws NotSerializableException.
 */
package com.bellanor.yishuncoach.mvp.model;

public class CoachShunfengListModel {

    /**
     * coach_shunfeng_id, coach_id and coach_shunfeng_is_delete are the only ints, and they read 0
     * until set.
     */
    private int coach_shunfeng_id;
    private int coach_id;
    /**
     * coach_shunfeng_starttime is a String, so no time parsing, ordering or validation happens in
     * this class.
     */
    private String coach_shunfeng_starttime;
    /**
     * Each end of the route has two fields, a region id and a region desc, and each is set
     * separately. Nothing keeps start_region_id in step with start_region_desc, or end_region_id
     * with end_region_desc.
     */
    private String start_region_id;
    private String end_region_id;
    private String car_style_name;
    private String plate_number;
    /**
     * seat_number is a String, so a value like 4 is stored as text, and no count limit is
     * enforced.
     */
    private String seat_number;
    /**
     * coach_shunfeng_mobile and coach_shunfeng_remark are stored as given, with no format or
     * length check.
     */
    private String coach_shunfeng_mobile;
    private String coach_shunfeng_remark;
    private int coach_shunfeng_is_delete;
    private String coach_shunfeng_addtime;
    /**
     * coach_pic and coach_realname are held on the record itself next to coach_id. This class does
     * no lookup by id, so these values are read straight from here.
     */
    private String coach_pic;
    private String coach_realname;
    /**
     * start_region_desc and end_region_desc are the text halves of the pairs described at
     * start_region_id. Changing the desc on one side leaves the matching id unchanged.
     */
    private String start_region_desc;
    private String end_region_desc;

    public int getCoach_shunfeng_id() {
        return coach_shunfeng_id;
    }

    public void setCoach_shunfeng_id(int coach_shunfeng_id) {
        this.coach_shunfeng_id = coach_shunfeng_id;
    }

    public int getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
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

    public int getCoach_shunfeng_is_delete() {
        return coach_shunfeng_is_delete;
    }

    public void setCoach_shunfeng_is_delete(int coach_shunfeng_is_delete) {
        this.coach_shunfeng_is_delete = coach_shunfeng_is_delete;
    }

    public String getCoach_shunfeng_addtime() {
        return coach_shunfeng_addtime;
    }

    public void setCoach_shunfeng_addtime(String coach_shunfeng_addtime) {
        this.coach_shunfeng_addtime = coach_shunfeng_addtime;
    }

    public String getCoach_pic() {
        return coach_pic;
    }

    public void setCoach_pic(String coach_pic) {
        this.coach_pic = coach_pic;
    }

    public String getCoach_realname() {
        return coach_realname;
    }

    public void setCoach_realname(String coach_realname) {
        this.coach_realname = coach_realname;
    }

    public String getStart_region_desc() {
        return start_region_desc;
    }

    public void setStart_region_desc(String start_region_desc) {
        this.start_region_desc = start_region_desc;
    }

    public String getEnd_region_desc() {
        return end_region_desc;
    }

    public void setEnd_region_desc(String end_region_desc) {
        this.end_region_desc = end_region_desc;
    }
}
