/*
 * Flat holder of a coach's profile values: id, coach_token, picture, gender, region, address,
 * label and email. Each field has one getter and one setter and no logic between them, so values
 * come back exactly as stored, or null (0 for gender) if never set.
 */
package com.bellanor.yishuncoach.mvp.model;

public class EditUserInfoModel {
    /**
     * coach_id is a String here but an int in most other models, so values need converting when
     * passed between them.
     */
    private String coach_id;
    /**
     * The token is kept as an opaque String; this class neither checks nor changes it.
     */
    private String coach_token;
    private String coach_pic;
    /**
     * Gender is the only int field, so an unset value reads as 0, and the setter accepts any int
     * without a range check.
     */
    private int coach_gender;
    /**
     * region_id is a String here, so passing it to a model that holds the region as an int needs
     * parsing, e.g. Integer.parseInt("310") gives 310. A null or non-numeric value makes that call
     * throw.
     */
    private String region_id;
    private String coach_address;
    private String coach_label;
    private String coach_email;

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

    public String getCoach_pic() {
        return coach_pic;
    }

    public void setCoach_pic(String coach_pic) {
        this.coach_pic = coach_pic;
    }

    public int getCoach_gender() {
        return coach_gender;
    }

    public void setCoach_gender(int coach_gender) {
        this.coach_gender = coach_gender;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCoach_address() {
        return coach_address;
    }

    public void setCoach_address(String coach_address) {
        this.coach_address = coach_address;
    }

    public String getCoach_email() {
        return coach_email;
    }

    public void setCoach_email(String coach_email) {
        this.coach_email = coach_email;
    }

    public String getCoach_label() {
        return coach_label;
    }

    public void setCoach_label(String coach_label) {
        this.coach_label = coach_label;
    }
}
