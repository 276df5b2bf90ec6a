/*
 * Carries a list of practice places together with one place_coach_auditarr record for the coach's
 * application status. Each list entry holds a place's id, title, pictures, star rating, address,
 * coordinates, logo and distance. Neither field has a default, so both getList() and
 * getPlace_coach_auditarr() return null until set. The only initialised value in the file is the
 * audit status, which starts at 1.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.List;

/**
 * 地点列表
 */
public class GetPracticePlaceListModel {

    /**
     * The element type is the nested class named list; Java keeps it apart from java.util.List by
     * case, so List<list> is a list of place entries.
     */
    private List<list> list;
    private place_coach_auditarr place_coach_auditarr;

    public place_coach_auditarr getPlace_coach_auditarr() {
        return place_coach_auditarr;
    }

    public void setPlace_coach_auditarr(place_coach_auditarr place_coach_auditarr) {
        this.place_coach_auditarr = place_coach_auditarr;
    }

    public List<GetPracticePlaceListModel.list> getList() {
        return list;
    }

    public void setList(List<GetPracticePlaceListModel.list> list) {
        this.list = list;
    }

    public static class list{

        private int practice_place_id;//驾校id
        private String practice_place_title;//名称
        private String practice_place_picstr;//门店照片
        /**
         * Rating is a String, so sorting by it compares text: "10" sorts before "9". Parse it to
         * sort by value.
         */
        private String practice_place_star;//星级
        private String practice_place_address;//地址
        /**
         * Coordinates are Strings while distance below is a double, so map or distance code must
         * parse these first, for example with Double.parseDouble, which throws on null or
         * malformed text.
         */
        private String practice_place_longitude;//经度
        private String practice_place_latitude;//纬度
        private String practice_place_logo;//logo
        /**
         * A double that reads 0.0 when never set; its unit is not stated here.
         */
        private double practice_place_distance;//距离

        public int getPractice_place_id() {
            return practice_place_id;
        }

        public void setPractice_place_id(int practice_place_id) {
            this.practice_place_id = practice_place_id;
        }

        public String getPractice_place_title() {
            return practice_place_title;
        }

        public void setPractice_place_title(String practice_place_title) {
            this.practice_place_title = practice_place_title;
        }

        public String getPractice_place_picstr() {
            return practice_place_picstr;
        }

        public void setPractice_place_picstr(String practice_place_picstr) {
            this.practice_place_picstr = practice_place_picstr;
        }

        public String getPractice_place_star() {
            return practice_place_star;
        }

        public void setPractice_place_star(String practice_place_star) {
            this.practice_place_star = practice_place_star;
        }

        public String getPractice_place_address() {
            return practice_place_address;
        }

        public void setPractice_place_address(String practice_place_address) {
            this.practice_place_address = practice_place_address;
        }

        public String getPractice_place_longitude() {
            return practice_place_longitude;
        }

        public void setPractice_place_longitude(String practice_place_longitude) {
            this.practice_place_longitude = practice_place_longitude;
        }

        public String getPractice_place_latitude() {
            return practice_place_latitude;
        }

        public void setPractice_place_latitude(String practice_place_latitude) {
            this.practice_place_latitude = practice_place_latitude;
        }

        public String getPractice_place_logo() {
            return practice_place_logo;
        }

        public void setPractice_place_logo(String practice_place_logo) {
            this.practice_place_logo = practice_place_logo;
        }

        public double getPractice_place_distance() {
            return practice_place_distance;
        }

        public void setPractice_place_distance(double practice_place_distance) {
            this.practice_place_distance = practice_place_distance;
        }

    }

    /**
     * 教练与驾校绑定的表
     */
    public static class place_coach_auditarr{
        private int place_coach_audit_id;//申请id
        /**
         * Starts at 1 rather than Java's default 0, so an instance whose status was never set
         * reports 1; what 1 means is not defined in this class.
         */
        private int place_coach_audit_status=1;//教练与驾校申请状态
        /**
         * Null until set, so check it before showing it as text.
         */
        private String place_coach_audit_reason;//备注

        public int getPlace_coach_audit_id() {
            return place_coach_audit_id;
        }

        public void setPlace_coach_audit_id(int place_coach_audit_id) {
            this.place_coach_audit_id = place_coach_audit_id;
        }

        public int getPlace_coach_audit_status() {
            return place_coach_audit_status;
        }

        public void setPlace_coach_audit_status(int place_coach_audit_status) {
            this.place_coach_audit_status = place_coach_audit_status;
        }

        public String getPlace_coach_audit_reason() {
            return place_coach_audit_reason;
        }

        public void setPlace_coach_audit_reason(String place_coach_audit_reason) {
            this.place_coach_audit_reason = place_coach_audit_reason;
        }
    }
}
