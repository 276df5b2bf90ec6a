/*
 * Holds one place_auditarr record. An outer class with a single field wraps a static nested class
 * of ids, texts, two String arrays, eleven place_style_ int fields and audit status fields. Unlike
 * the course and coach wrappers, this wrapper has no constructor of its own, so getPlace_auditarr
 * returns null until setPlace_auditarr is called. Nothing here parses, validates or relates
 * fields, so each getter returns what its setter stored or the Java default.
 */
package com.bellanor.yishuncoach.mvp.model;

public class GetApplyPlaceInfoModel {
    /**
     * Starts null because no constructor creates it. Callers must set it before reaching nested
     * fields, or guard against null.
     */
    private place_auditarr place_auditarr;

    /**
     * The return type names the nested type without qualification while the setter qualifies it;
     * both refer to the same GetApplyPlaceInfoModel.place_auditarr.
     */
    public place_auditarr getPlace_auditarr() {
        return place_auditarr;
    }

    public void setPlace_auditarr(GetApplyPlaceInfoModel.place_auditarr place_auditarr) {
        this.place_auditarr = place_auditarr;
    }

    public static class place_auditarr {
        private int practice_place_audit_id;
        private int coach_id;
        /**
         * region_id (a String) and region_ids (an int) are separate fields. Setting one never
         * changes the other, so a caller filling both must keep them consistent itself.
         */
        private String region_id;
        private int region_ids;
        private String practice_place_title;
        private String practice_place_logo;
        /**
         * practice_place_picstr and practice_place_picarr are independent: nothing splits the
         * string into the array or joins the array into the string. The same holds for
         * practice_place_coach and practice_place_coacharr.
         */
        private String practice_place_picstr;
        private String practice_place_coach;
        /**
         * Star is an int with no range check, so any value passed to the setter is kept.
         */
        private int practice_place_star;
        /**
         * Price is text, so comparing or summing prices needs parsing first.
         */
        private String practice_place_price;
        private String practice_place_address;
        private String practice_place_introduction;
        /**
         * Longitude and latitude are Strings, so numeric use needs parsing, e.g.
         * Double.parseDouble("12.5") gives 12.5. A null or empty value makes that call throw.
         */
        private String practice_place_longitude;
        private String practice_place_latitude;
        /**
         * The two times are held as raw text and are never parsed here, so any format the setter
         * receives is kept.
         */
        private String practice_place_addtime;
        private String practice_place_audittime;
        private String region_desc;
        private String[] practice_place_picarr;
        private String[] practice_place_coacharr;
        /**
         * Each place_style_ field is a separate int defaulting to 0. No method reads them as a
         * group, so adding another style means adding a field plus its own getter and setter.
         */
        private int place_style_a1;
        private int place_style_a2;
        private int place_style_a3;
        private int place_style_b1;
        private int place_style_b2;
        private int place_style_c1;
        private int place_style_c2;
        private int place_style_c3;
        private int place_style_d;
        private int place_style_e;
        private int place_style_f;
        /**
         * The audit status is a bare int with no fixed set of values enforced here, and
         * practice_place_audit_reason is stored independently of it.
         */
        private int practice_place_audit_status;
        private String practice_place_audit_reason;
        /**
         * practice_place_id is separate from practice_place_audit_id above, and both default to 0
         * when never set.
         */
        private int practice_place_id;

        public int getPractice_place_audit_id() {
            return practice_place_audit_id;
        }

        public void setPractice_place_audit_id(int practice_place_audit_id) {
            this.practice_place_audit_id = practice_place_audit_id;
        }

        public int getPractice_place_audit_status() {
            return practice_place_audit_status;
        }

        public void setPractice_place_audit_status(int practice_place_audit_status) {
            this.practice_place_audit_status = practice_place_audit_status;
        }

        public String getPractice_place_audit_reason() {
            return practice_place_audit_reason;
        }

        public void setPractice_place_audit_reason(String practice_place_audit_reason) {
            this.practice_place_audit_reason = practice_place_audit_reason;
        }

        public int getPractice_place_id() {
            return practice_place_id;
        }

        public void setPractice_place_id(int practice_place_id) {
            this.practice_place_id = practice_place_id;
        }

        public int getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(int coach_id) {
            this.coach_id = coach_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public int getRegion_ids() {
            return region_ids;
        }

        public void setRegion_ids(int region_ids) {
            this.region_ids = region_ids;
        }

        public String getPractice_place_title() {
            return practice_place_title;
        }

        public void setPractice_place_title(String practice_place_title) {
            this.practice_place_title = practice_place_title;
        }

        public String getPractice_place_logo() {
            return practice_place_logo;
        }

        public void setPractice_place_logo(String practice_place_logo) {
            this.practice_place_logo = practice_place_logo;
        }

        public String getPractice_place_picstr() {
            return practice_place_picstr;
        }

        public void setPractice_place_picstr(String practice_place_picstr) {
            this.practice_place_picstr = practice_place_picstr;
        }

        public String getPractice_place_coach() {
            return practice_place_coach;
        }

        public void setPractice_place_coach(String practice_place_coach) {
            this.practice_place_coach = practice_place_coach;
        }

        public int getPractice_place_star() {
            return practice_place_star;
        }

        public void setPractice_place_star(int practice_place_star) {
            this.practice_place_star = practice_place_star;
        }

        public String getPractice_place_price() {
            return practice_place_price;
        }

        public void setPractice_place_price(String practice_place_price) {
            this.practice_place_price = practice_place_price;
        }

        public String getPractice_place_address() {
            return practice_place_address;
        }

        public void setPractice_place_address(String practice_place_address) {
            this.practice_place_address = practice_place_address;
        }

        public String getPractice_place_introduction() {
            return practice_place_introduction;
        }

        public void setPractice_place_introduction(String practice_place_introduction) {
            this.practice_place_introduction = practice_place_introduction;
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

        public String getPractice_place_addtime() {
            return practice_place_addtime;
        }

        public void setPractice_place_addtime(String practice_place_addtime) {
            this.practice_place_addtime = practice_place_addtime;
        }

        public String getPractice_place_audittime() {
            return practice_place_audittime;
        }

        public void setPractice_place_audittime(String practice_place_audittime) {
            this.practice_place_audittime = practice_place_audittime;
        }

        public int getPlace_style_a1() {
            return place_style_a1;
        }

        public void setPlace_style_a1(int place_style_a1) {
            this.place_style_a1 = place_style_a1;
        }

        public int getPlace_style_a2() {
            return place_style_a2;
        }

        public void setPlace_style_a2(int place_style_a2) {
            this.place_style_a2 = place_style_a2;
        }

        public int getPlace_style_a3() {
            return place_style_a3;
        }

        public void setPlace_style_a3(int place_style_a3) {
            this.place_style_a3 = place_style_a3;
        }

        public int getPlace_style_b1() {
            return place_style_b1;
        }

        public void setPlace_style_b1(int place_style_b1) {
            this.place_style_b1 = place_style_b1;
        }

        public int getPlace_style_b2() {
            return place_style_b2;
        }

        public void setPlace_style_b2(int place_style_b2) {
            this.place_style_b2 = place_style_b2;
        }

        public int getPlace_style_c1() {
            return place_style_c1;
        }

        public void setPlace_style_c1(int place_style_c1) {
            this.place_style_c1 = place_style_c1;
        }

        public int getPlace_style_c2() {
            return place_style_c2;
        }

        public void setPlace_style_c2(int place_style_c2) {
            this.place_style_c2 = place_style_c2;
        }

        public int getPlace_style_c3() {
            return place_style_c3;
        }

        public void setPlace_style_c3(int place_style_c3) {
            this.place_style_c3 = place_style_c3;
        }

        public int getPlace_style_d() {
            return place_style_d;
        }

        public void setPlace_style_d(int place_style_d) {
            this.place_style_d = place_style_d;
        }

        public int getPlace_style_e() {
            return place_style_e;
        }

        public void setPlace_style_e(int place_style_e) {
            this.place_style_e = place_style_e;
        }

        public int getPlace_style_f() {
            return place_style_f;
        }

        public void setPlace_style_f(int place_style_f) {
            this.place_style_f = place_style_f;
        }

        /**
         * Returns the array itself, so writing elements through the result changes this object. It
         * is null until set.
         */
        public String[] getPractice_place_picarr() {
            return practice_place_picarr;
        }

        public void setPractice_place_picarr(String[] practice_place_picarr) {
            this.practice_place_picarr = practice_place_picarr;
        }

        public String[] getPractice_place_coacharr() {
            return practice_place_coacharr;
        }

        public void setPractice_place_coacharr(String[] practice_place_coacharr) {
            this.practice_place_coacharr = practice_place_coacharr;
        }

        public String getRegion_desc() {
            return region_desc;
        }

        public void setRegion_desc(String region_desc) {
            this.region_desc = region_desc;
        }
    }
}
