/*
 * Carries a coach balance String and a list of bank card entries, each held in the nested static
 * class named list. The outer list starts as an empty ArrayList, so a fresh instance returns an
 * empty list rather than null.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class BalanceManageModel {

    private String coach_balance;

    /**
     * getList hands out this same List object, so adding to the returned list changes the model.
     * setList replaces the list and can leave it null.
     */
    private List<list> list = new ArrayList<>();

    /**
     * Each entry stores cb_is_default as an int flag without interpreting it, and keeps the bank
     * card number and bank name as Strings exactly as given.
     */
    public static class list {

        private int cb_id;
        private int cb_is_default;
        private String cb_bankcard;
        private String bank_name;

        public int getCb_id() {
            return cb_id;
        }

        public void setCb_id(int cb_id) {
            this.cb_id = cb_id;
        }

        public int getCb_is_default() {
            return cb_is_default;
        }

        public void setCb_is_default(int cb_is_default) {
            this.cb_is_default = cb_is_default;
        }

        public String getCb_bankcard() {
            return cb_bankcard;
        }

        public void setCb_bankcard(String cb_bankcard) {
            this.cb_bankcard = cb_bankcard;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }

    public String getCoach_balance() {
        return coach_balance;
    }

    public void setCoach_balance(String coach_balance) {
        this.coach_balance = coach_balance;
    }

    public List<BalanceManageModel.list> getList() {
        return list;
    }

    public void setList(List<BalanceManageModel.list> list) {
        this.list = list;
    }
}
