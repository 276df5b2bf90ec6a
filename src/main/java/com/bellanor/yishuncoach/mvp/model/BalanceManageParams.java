/*
 * Gathers the values for bank card, withdrawal and paging requests into one mutable bean with a
 * getter and setter per field. Nothing here validates, combines or converts them. Int fields start
 * at 0 and String fields at null, so a caller that sets only the fields its request needs leaves
 * the rest at those defaults.
 */
package com.bellanor.yishuncoach.mvp.model;

public class BalanceManageParams {


    /**
     * bank_id : --银行id
     * cb_bankcard : --银行卡号
     * cb_real_name : --真实姓名
     * cb_idcard : --身份证号
     * region_id : --开户地区
     * cb_bankzone : --开户支行
     * cb_tel : --联系电话
     * coach_carry_amount : 提现额度
     * coach_id : 教练ID
     * coach_token : 教练token
     * cb_id : 银行卡ID
     * coach_pay_pwd : 支付密码
     */

    private int bank_id;
    private String cb_bankcard;
    private String cb_real_name;
    private String cb_idcard;
    private String region_id;
    private String cb_bankzone;
    private String cb_tel;
    /**
     * coach_carry_amount is a String, so an amount such as 100.00 keeps its exact text, and no
     * numeric range is checked here.
     */
    private String coach_carry_amount;
    /**
     * coach_id, bank_id and cb_id are ints, so an unset id reads as 0, the same as an id
     * explicitly set to 0.
     */
    private int coach_id;
    private String coach_token;
    private int cb_id;
    /**
     * coach_pay_pwd is stored and returned as given, with no masking or transformation in this
     * class.
     */
    private String coach_pay_pwd;
    /**
     * page, page_size and trading_type are not covered by the field list above. page and page_size
     * default to 0, and the class applies no lower bound or page size of its own.
     */
    private int page;
    private int page_size;
    private String trading_type;

    public String getTrading_type() {
        return trading_type;
    }

    public void setTrading_type(String trading_type) {
        this.trading_type = trading_type;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getCb_bankcard() {
        return cb_bankcard;
    }

    public void setCb_bankcard(String cb_bankcard) {
        this.cb_bankcard = cb_bankcard;
    }

    public String getCb_real_name() {
        return cb_real_name;
    }

    public void setCb_real_name(String cb_real_name) {
        this.cb_real_name = cb_real_name;
    }

    public String getCb_idcard() {
        return cb_idcard;
    }

    public void setCb_idcard(String cb_idcard) {
        this.cb_idcard = cb_idcard;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCb_bankzone() {
        return cb_bankzone;
    }

    public void setCb_bankzone(String cb_bankzone) {
        this.cb_bankzone = cb_bankzone;
    }

    public String getCb_tel() {
        return cb_tel;
    }

    public void setCb_tel(String cb_tel) {
        this.cb_tel = cb_tel;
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

    public int getCb_id() {
        return cb_id;
    }

    public void setCb_id(int cb_id) {
        this.cb_id = cb_id;
    }

    public String getCoach_carry_amount() {
        return coach_carry_amount;
    }

    public void setCoach_carry_amount(String coach_carry_amount) {
        this.coach_carry_amount = coach_carry_amount;
    }

    public String getCoach_pay_pwd() {
        return coach_pay_pwd;
    }

    public void setCoach_pay_pwd(String coach_pay_pwd) {
        this.coach_pay_pwd = coach_pay_pwd;
    }
}
