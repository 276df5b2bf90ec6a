/*
 * Wraps one coacharr object holding a coach id, a real name, three coach_idcard_ strings and an
 * array of coach_auth_picArr strings. The wrapper constructor creates an empty coacharr, so
 * getCoacharr returns a non-null object until setCoacharr stores null. Each nested getter returns
 * what its setter stored, or the Java default.
 */
package com.bellanor.yishuncoach.mvp.model;

public class EditCoachPageModel {

 private coacharr coacharr;

    public EditCoachPageModel() {
        // Created here so callers can set nested fields right away without first calling
        // setCoacharr.
        coacharr = new coacharr();
    }

    public EditCoachPageModel.coacharr getCoacharr() {
        return coacharr;
    }

    public void setCoacharr(EditCoachPageModel.coacharr coacharr) {
        this.coacharr = coacharr;
    }

    public static class coacharr{
        /**
         * coach_id is an int and reads as 0 when never set.
         */
        private int coach_id;
        private String coach_realname;
        private String coach_idcard_z;
        private String coach_idcard_f;
        private String coach_idcard_c;
        /**
         * The array is stored and returned by reference with no copy, so writes into the returned
         * array change this object. It is null until set, so a length check needs a null guard
         * first.
         */
        private String[] coach_auth_picArr;

        public int getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(int coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoach_realname() {
            return coach_realname;
        }

        public void setCoach_realname(String coach_realname) {
            this.coach_realname = coach_realname;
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

        public String[] getCoach_auth_picArr() {
            return coach_auth_picArr;
        }

        public void setCoach_auth_picArr(String[] coach_auth_picArr) {
            this.coach_auth_picArr = coach_auth_picArr;
        }
    }
}
