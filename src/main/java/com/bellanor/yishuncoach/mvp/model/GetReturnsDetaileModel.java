/*
 * Holds one record of four text fields, ctr_remark, ctr_amout, ctr_s_amout and ctr_addtime. Each
 * field is read and written through a plain getter and setter pair, with no checks.
 */
package com.bellanor.yishuncoach.mvp.model;

public class GetReturnsDetaileModel {

    private String ctr_remark;
    /**
     * Amounts are kept as strings, so any sum or comparison needs the caller to parse them first.
     * A field that is never set stays null.
     */
    private String ctr_amout;
    private String ctr_s_amout;
    private String ctr_addtime;

    public String getCtr_remark() {
        return ctr_remark;
    }

    public void setCtr_remark(String ctr_remark) {
        this.ctr_remark = ctr_remark;
    }

    public String getCtr_amout() {
        return ctr_amout;
    }

    public void setCtr_amout(String ctr_amout) {
        this.ctr_amout = ctr_amout;
    }

    public String getCtr_s_amout() {
        return ctr_s_amout;
    }

    public void setCtr_s_amout(String ctr_s_amout) {
        this.ctr_s_amout = ctr_s_amout;
    }

    public String getCtr_addtime() {
        return ctr_addtime;
    }

    public void setCtr_addtime(String ctr_addtime) {
        this.ctr_addtime = ctr_addtime;
    }
}
