/*
 * Carries four values, an int coach_id, a String coach_token and the ints banji_id and stylestr,
 * each with a plain getter and setter; the ints read 0 until set, and no value is checked.
 */
package com.bellanor.yishuncoach.mvp.model;

public class StyleChargeParams {
    private int coach_id;
    private String coach_token;
    private int banji_id;
    private int stylestr;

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

    public int getBanji_id() {
        return banji_id;
    }

    public void setBanji_id(int banji_id) {
        this.banji_id = banji_id;
    }

    public int getStylestr() {
        return stylestr;
    }

    public void setStylestr(int stylestr) {
        this.stylestr = stylestr;
    }
}
