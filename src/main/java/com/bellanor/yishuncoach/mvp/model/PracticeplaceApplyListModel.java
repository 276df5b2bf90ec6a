/*
 * Holds one practice place application as shown in a list: audit id, distance, title, logo, star,
 * address, coordinates, audit status and audit reason. Each field is read and written through a
 * plain getter and setter, with no checks or conversion.
 */
package com.bellanor.yishuncoach.mvp.model;

public class PracticeplaceApplyListModel {


    /**
     * practice_place_audit_id : 1
     * practice_place_title : 驾校1
     * practice_place_star : 3.0
     * practice_place_longitude : 109.12345678
     * practice_place_latitude : 34.56789000
     * practice_place_audit_status : 2
     */

    private int practice_place_audit_id;
    /**
     * practice_place_distance is an int and is not among the sample keys. When missing it reads 0,
     * the same as a true distance of 0.
     */
    private int practice_place_distance;
    private String practice_place_title;
    private String practice_place_logo;
    /**
     * Star is a string such as the sample's 3.0. Parse it to a float or double before comparing or
     * drawing stars.
     */
    private String practice_place_star;
    private String practice_place_address;
    /**
     * Coordinates stay strings, keeping the sample's eight decimal places intact. Parsing them to
     * double keeps that precision for distance or map use.
     */
    private String practice_place_longitude;
    private String practice_place_latitude;
    /**
     * practice_place_audit_status is an int whose values this class does not interpret; the sample
     * shows 2.
     */
    private int practice_place_audit_status;
    /**
     * practice_place_audit_reason is not in the sample and stays null when no reason is given.
     */
    private String practice_place_audit_reason;

    public int getPractice_place_distance() {
        return practice_place_distance;
    }

    public void setPractice_place_distance(int practice_place_distance) {
        this.practice_place_distance = practice_place_distance;
    }

    public int getPractice_place_audit_id() {
        return practice_place_audit_id;
    }

    public void setPractice_place_audit_id(int practice_place_audit_id) {
        this.practice_place_audit_id = practice_place_audit_id;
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
}
