/*
 * Collects the values for coach requests in one mutable bean: location, mobile, password,
 * validation code, identity pictures, a client id, a practice place id and paging. Each field has
 * a plain getter and setter. Nothing is validated, combined or derived. String fields are null and
 * the page fields 0 until set, so each caller sets only the fields its request uses.
 */
package com.bellanor.yishuncoach.mvp.model;

public class DoRegisterParams {

    /**
     * coach_id : 教练ID
     * coach_token :教练token
     * coach_mobile : 手机号码
     * coach_pwd :登录密码
     * validate_code : 校验码
     * coach_realname :真实姓名
     * coach_auth_pic : 头像
     * coach_idcard_z : 身份证正面
     * coach_idcard_f : 身份证反面
     * coach_idcard_c : 驾驶证
     */

    private String longitude;
    /**
     * longitude and latitude are separate Strings. The class does not check that they parse as
     * numbers or that both are set together.
     */
    private String latitude;
    /**
     * coach_id is a String here, while most other params classes hold it as an int. Code copying it
     * between them must convert.
     */
    private String coach_id;
    private String coach_token;
    private String coach_mobile;
    /**
     * coach_pwd and validate_code are stored and returned as given, with no hashing or trimming in
     * this class.
     */
    private String coach_pwd;
    private String validate_code;
    private String coach_realname;
    /**
     * coach_auth_pic and the three coach_idcard fields are plain Strings. Whatever they refer to
     * or contain is produced and consumed outside this class.
     */
    private String coach_auth_pic;
    private String coach_idcard_z;
    private String coach_idcard_f;
    private String coach_idcard_c;
    /**
     * coach_client_id is not in the field list above. Like the others, it is a plain String that
     * stays null until set.
     */
    private String coach_client_id;
    /**
     * page and page_size default to 0, and no minimum or maximum is applied here.
     */
    private int page;
    private int page_size;
    /**
     * practice_place_id is a String, so an id such as 12 is held as text unless the caller
     * converts it.
     */
    private String practice_place_id;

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

    public String getPractice_place_id() {
        return practice_place_id;
    }

    public void setPractice_place_id(String practice_place_id) {
        this.practice_place_id = practice_place_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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

    public String getCoach_mobile() {
        return coach_mobile;
    }

    public void setCoach_mobile(String coach_mobile) {
        this.coach_mobile = coach_mobile;
    }

    public String getCoach_pwd() {
        return coach_pwd;
    }

    public void setCoach_pwd(String coach_pwd) {
        this.coach_pwd = coach_pwd;
    }

    public String getValidate_code() {
        return validate_code;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }

    public String getCoach_realname() {
        return coach_realname;
    }

    public void setCoach_realname(String coach_realname) {
        this.coach_realname = coach_realname;
    }

    public String getCoach_auth_pic() {
        return coach_auth_pic;
    }

    public void setCoach_auth_pic(String coach_auth_pic) {
        this.coach_auth_pic = coach_auth_pic;
    }

    public String getCoach_idcard_z() {
        return coach_idcard_z;
    }

    public void setCoach_idcard_z(String coach_idcard_z) {
        this.coach_idcard_z = coach_idcard_z;
    }

    public String getCoach_idcard_f() {
        return coach_idcard_f;
    }

    public void setCoach_idcard_f(String coach_idcard_f) {
        this.coach_idcard_f = coach_idcard_f;
    }

    public String getCoach_idcard_c() {
        return coach_idcard_c;
    }

    public void setCoach_idcard_c(String coach_idcard_c) {
        this.coach_idcard_c = coach_idcard_c;
    }

    public String getCoach_client_id() {
        return coach_client_id;
    }

    public void setCoach_client_id(String coach_client_id) {
        this.coach_client_id = coach_client_id;
    }
}
