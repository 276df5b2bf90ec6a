/*
 * Read-only row of the bank list returned by getBankList: numeric id, display name and picture
 * address, exposed through getters only.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 银行列表的一项
 */
public class GetBankListModel {

    private int bank_id;
    private String bank_name;
    private String bank_pic;

    public int getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_pic() {
        return bank_pic;
    }
}
