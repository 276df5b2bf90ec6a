/*
 * Carries the values for account security requests: a mobile number and validation code, the coach
 * id and token, and old, new and repeated forms of both the login password and the pay password.
 * Each field has a plain getter and setter that keep the value exactly as given.
 */
package com.bellanor.yishuncoach.mvp.model;

public class SafetyManageParams {
    private String coach_mobile;
    private String validate_code;
    private String old_coach_pwd;/*老密码*/
    /**
     * Nothing here compares the new and repeated passwords or checks the old one, so any such rule
     * lives with the caller.
     */
    private String coach_pwd;/*新密码*/
    private String re_coach_pwd;/*二次密码*/
    /**
     * Unset, this int reads 0 rather than null.
     */
    private int coach_id;/*教练id*/
    private String coach_token;/*教练token*/
    /**
     * The pay password trio mirrors the login trio above but is stored separately, so filling one
     * set leaves the other null.
     */
    private String old_coach_pay_pwd;/*老密码*/
    private String coach_pay_pwd;/*新密码*/
    private String re_coach_pay_pwd;/*二次密码*/


    public String getCoach_mobile() {
        return coach_mobile;
    }

    public void setCoach_mobile(String coach_mobile) {
        this.coach_mobile = coach_mobile;
    }

    public String getValidate_code() {
        return validate_code;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }

    public String getOld_coach_pwd() {
        return old_coach_pwd;
    }

    public void setOld_coach_pwd(String old_coach_pwd) {
        this.old_coach_pwd = old_coach_pwd;
    }

    public String getCoach_pwd() {
        return coach_pwd;
    }

    public void setCoach_pwd(String coach_pwd) {
        this.coach_pwd = coach_pwd;
    }

    public String getRe_coach_pwd() {
        return re_coach_pwd;
    }

    public void setRe_coach_pwd(String re_coach_pwd) {
        this.re_coach_pwd = re_coach_pwd;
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

    public String getOld_coach_pay_pwd() {
        return old_coach_pay_pwd;
    }

    public void setOld_coach_pay_pwd(String old_coach_pay_pwd) {
        this.old_coach_pay_pwd = old_coach_pay_pwd;
    }

    public String getCoach_pay_pwd() {
        return coach_pay_pwd;
    }

    public void setCoach_pay_pwd(String coach_pay_pwd) {
        this.coach_pay_pwd = coach_pay_pwd;
    }

    public String getRe_coach_pay_pwd() {
        return re_coach_pay_pwd;
    }

    public void setRe_coach_pay_pwd(String re_coach_pay_pwd) {
        this.re_coach_pay_pwd = re_coach_pay_pwd;
    }
}
