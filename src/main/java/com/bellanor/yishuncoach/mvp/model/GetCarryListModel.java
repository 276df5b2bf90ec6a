/*
 * Flat holder for one coach_carry record. It holds ids, an order number, a status, three amounts,
 * bank and identity details, a region, a phone number and two time strings, each with a plain
 * getter and setter. Nothing here computes or checks values, and unset fields read as 0 or null.
 */
package com.bellanor.yishuncoach.mvp.model;

public class GetCarryListModel {

    private int coach_carry_id;     //提现id
    private int coach_id;          //教练id
    private String orderno;        //订单号
    /**
     * Status is a bare int with no set of values enforced. Code branching on it sees 0 both for an
     * unset field and for a stored 0.
     */
    private int coach_carry_status;    //提现状态
    /**
     * The three amount fields are separate Strings and nothing here derives one from another. Any
     * sum or difference must parse them first, e.g. new BigDecimal("100.00").
     */
    private String coach_carry_amount;  //提现金额
    private String coach_carry_tax;   //手续费
    private String coach_carry_money;  //到账金额
    private String coach_carry_reason;   //失败理由
    private int bank_id;          //银行id
    /**
     * Card numbers and the phone number are held as Strings. That keeps leading zeros, which an
     * int would drop, and allows digit counts beyond int range.
     */
    private String coach_carry_bankcard; //银行卡号
    private String coach_carry_card;     //身份证号
    private String coach_carry_real_name;  //真实姓名
    /**
     * This region id is an int, while most other models hold region_id as a String.
     */
    private int coach_carry_region_id;    //地区id
    private String coach_carry_bankzone;  //支行名称
    private String coach_carry_tel;       //手机号码
    /**
     * Both times are raw text and are never parsed here, so ordering records by them needs parsing
     * first.
     */
    private String coach_carry_addtime;   //申请时间
    private String coach_carry_audittime; //审核时间
    /**
     * bank_name is stored alongside bank_id and is not looked up from it, so the two can disagree
     * if only one is set.
     */
    private String bank_name;          //银行名称

    public int getCoach_carry_id() {
        return coach_carry_id;
    }

    public void setCoach_carry_id(int coach_carry_id) {
        this.coach_carry_id = coach_carry_id;
    }

    public int getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getCoach_carry_status() {
        return coach_carry_status;
    }

    public void setCoach_carry_status(int coach_carry_status) {
        this.coach_carry_status = coach_carry_status;
    }

    public String getCoach_carry_amount() {
        return coach_carry_amount;
    }

    public void setCoach_carry_amount(String coach_carry_amount) {
        this.coach_carry_amount = coach_carry_amount;
    }

    public String getCoach_carry_tax() {
        return coach_carry_tax;
    }

    public void setCoach_carry_tax(String coach_carry_tax) {
        this.coach_carry_tax = coach_carry_tax;
    }

    public String getCoach_carry_money() {
        return coach_carry_money;
    }

    public void setCoach_carry_money(String coach_carry_money) {
        this.coach_carry_money = coach_carry_money;
    }

    public String getCoach_carry_reason() {
        return coach_carry_reason;
    }

    public void setCoach_carry_reason(String coach_carry_reason) {
        this.coach_carry_reason = coach_carry_reason;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getCoach_carry_bankcard() {
        return coach_carry_bankcard;
    }

    public void setCoach_carry_bankcard(String coach_carry_bankcard) {
        this.coach_carry_bankcard = coach_carry_bankcard;
    }

    public String getCoach_carry_card() {
        return coach_carry_card;
    }

    public void setCoach_carry_card(String coach_carry_card) {
        this.coach_carry_card = coach_carry_card;
    }

    public String getCoach_carry_real_name() {
        return coach_carry_real_name;
    }

    public void setCoach_carry_real_name(String coach_carry_real_name) {
        this.coach_carry_real_name = coach_carry_real_name;
    }

    public int getCoach_carry_region_id() {
        return coach_carry_region_id;
    }

    public void setCoach_carry_region_id(int coach_carry_region_id) {
        this.coach_carry_region_id = coach_carry_region_id;
    }

    public String getCoach_carry_bankzone() {
        return coach_carry_bankzone;
    }

    public void setCoach_carry_bankzone(String coach_carry_bankzone) {
        this.coach_carry_bankzone = coach_carry_bankzone;
    }

    public String getCoach_carry_tel() {
        return coach_carry_tel;
    }

    public void setCoach_carry_tel(String coach_carry_tel) {
        this.coach_carry_tel = coach_carry_tel;
    }

    public String getCoach_carry_addtime() {
        return coach_carry_addtime;
    }

    public void setCoach_carry_addtime(String coach_carry_addtime) {
        this.coach_carry_addtime = coach_carry_addtime;
    }

    public String getCoach_carry_audittime() {
        return coach_carry_audittime;
    }

    public void setCoach_carry_audittime(String coach_carry_audittime) {
        this.coach_carry_audittime = coach_carry_audittime;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
