/*
 * Holds the values describing a practice place, along with the coach id and token, as a mutable
 * bean. Callers fill it through setters and read it back through getters. No method checks,
 * converts or fills in defaults. Each String field starts null and coach_id starts at 0, and they
 * keep those values until their setter is called.
 */
package com.bellanor.yishuncoach.mvp.model;

public class ApplyPracticeplaceParams {

    /**
     * coach_id is the only int field. Every other value is a String, including the ones that look
     * numeric.
     */
    private int coach_id;
    private String coach_token;
    private String practice_place_audit_id;
    private String region_id;
    private String practice_place_title;
    /**
     * practice_place_logo and practice_place_picstr are plain Strings. The class never splits,
     * joins or checks their contents, so any structure inside them is built and parsed by the
     * caller.
     */
    private String practice_place_logo;
    private String practice_place_picstr;
    private String practice_place_coach;
    private String practice_place_star;
    /**
     * Price and star are Strings, so a value such as 120.50 is kept exactly as given, and no range
     * or format is enforced here.
     */
    private String practice_place_price;
    private String practice_place_address;
    private String practice_place_introduction;
    /**
     * Longitude and latitude are separate Strings with nothing tying them together. Setting one
     * without the other leaves the other null, and neither is checked to parse as a number.
     */
    private String practice_place_longitude;
    private String practice_place_latitude;
    /**
     * The accessors for place_driving_idstr come first in the class even though the field is
     * declared here. Declaration order has no effect on behaviour.
     */
    private String place_driving_idstr;
    /**
     * place_style_c1 and place_style_c2 are independent Strings. Nothing links them or requires
     * either one to be set.
     */
    private String place_style_c1;
    private String place_style_c2;

    /**
     * The getter returns the stored reference and the setter overwrites it without copying; every
     * accessor pair in the class works this way.
     */
    public String getPlace_driving_idstr() {
        return place_driving_idstr;
    }

    public void setPlace_driving_idstr(String place_driving_idstr) {
        this.place_driving_idstr = place_driving_idstr;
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

    public String getPractice_place_audit_id() {
        return practice_place_audit_id;
    }

    public void setPractice_place_audit_id(String practice_place_audit_id) {
        this.practice_place_audit_id = practice_place_audit_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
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

    public String getPractice_place_star() {
        return practice_place_star;
    }

    public void setPractice_place_star(String practice_place_star) {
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

    public String getPlace_style_c1() {
        return place_style_c1;
    }

    public void setPlace_style_c1(String place_style_c1) {
        this.place_style_c1 = place_style_c1;
    }

    public String getPlace_style_c2() {
        return place_style_c2;
    }

    public void setPlace_style_c2(String place_style_c2) {
        this.place_style_c2 = place_style_c2;
    }
}
