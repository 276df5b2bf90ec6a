/*
 * Holds a coach id, a token, coach_is_audit and coach_audit_reason as a Serializable bean, each
 * with a plain getter and setter. coach_is_audit and coach_id read 0 until set, and the class
 * interprets no value of coach_is_audit itself.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.io.Serializable;

public class DoAuLoginModel implements Serializable {

    private String coach_audit_reason;
    private int coach_is_audit;
    private int coach_id;
    private String coach_token;


    public String getCoach_audit_reason() {
        return coach_audit_reason;
    }

    public void setCoach_audit_reason(String coach_audit_reason) {
        this.coach_audit_reason = coach_audit_reason;
    }

    public int getCoach_is_audit() {
        return coach_is_audit;
    }

    public void setCoach_is_audit(int coach_is_audit) {
        this.coach_is_audit = coach_is_audit;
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
}
