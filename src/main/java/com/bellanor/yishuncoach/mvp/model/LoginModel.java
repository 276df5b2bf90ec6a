/*
 * Carries a login's user name and password, together with a nested coachArr that holds the coach's
 * profile and account fields. The outer object creates coachArr when it is built, so callers can
 * read coach fields without a null check unless setCoachArr is given null. Every field is reached
 * only through its own getter and setter, and none of them validates or converts values.
 */
package com.bellanor.yishuncoach.mvp.model;

public class LoginModel {

    private String login_user_name;
    private String login_user_pwd;
    /**
     * Created eagerly, so getCoachArr returns an empty profile when no coach data has been set:
     * int fields at 0 and string fields null.
     */
    private coachArr coachArr = new LoginModel.coachArr();

    public LoginModel.coachArr getCoachArr() {
        return coachArr;
    }

    public void setCoachArr(LoginModel.coachArr coachArr) {
        this.coachArr = coachArr;
    }

    public String getLogin_user_name() {
        return login_user_name;
    }

    public void setLogin_user_name(String login_user_name) {
        this.login_user_name = login_user_name;
    }

    public String getLogin_user_pwd() {
        return login_user_pwd;
    }

    public void setLogin_user_pwd(String login_user_pwd) {
        this.login_user_pwd = login_user_pwd;
    }

    /**
     * Keys follow the sample in the comment below. Ids, counts and is_set_pay_pwd are ints and
     * default to 0 when absent, while balance and region_id are strings even though the sample
     * shows numbers.
     */
    public static class coachArr {
        /**
         * coach_id : 1
         * coach_balance : 0
         * region_id : 101
         */

        private int coach_id;
        private String coach_token;
        /**
         * The balance is a string, so arithmetic on it needs parsing. A missing value stays null
         * rather than becoming 0.
         */
        private String coach_balance;
        private String coach_client_id;
        /**
         * region_id is a string although the sample shows 101, so comparing it with a numeric id
         * means converting one side first.
         */
        private String region_id;
        private String coach_realname;
        /**
         * coach_gender is an int that defaults to 0 when unset; this class gives no meaning to its
         * values.
         */
        private int coach_gender;
        private String coach_pic;
        private String coach_email;
        private String coach_address;
        private String coach_mobile;
        private String coach_label;
        /**
         * These three counters are ints, so a missing key leaves 0, which cannot be told apart
         * from a real zero count.
         */
        private int coach_koubei_sum;
        private int coach_comment_sum;
        private int coach_students_num;
        private String region_name;
        /**
         * hx and kefu are plain strings that are stored and returned unchanged; nothing here reads
         * or interprets them.
         */
        private String hx;
        /**
         * is_set_pay_pwd is an int flag rather than a boolean, so callers test it against numbers.
         * When unset it reads 0.
         */
        private int is_set_pay_pwd;
        private String kefu;

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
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

        public String getCoach_balance() {
            return coach_balance;
        }

        public void setCoach_balance(String coach_balance) {
            this.coach_balance = coach_balance;
        }

        public String getCoach_client_id() {
            return coach_client_id;
        }

        public void setCoach_client_id(String coach_client_id) {
            this.coach_client_id = coach_client_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getCoach_realname() {
            return coach_realname;
        }

        public void setCoach_realname(String coach_realname) {
            this.coach_realname = coach_realname;
        }

        public int getCoach_gender() {
            return coach_gender;
        }

        public void setCoach_gender(int coach_gender) {
            this.coach_gender = coach_gender;
        }

        public String getCoach_pic() {
            return coach_pic;
        }

        public void setCoach_pic(String coach_pic) {
            this.coach_pic = coach_pic;
        }

        public String getCoach_email() {
            return coach_email;
        }

        public void setCoach_email(String coach_email) {
            this.coach_email = coach_email;
        }

        public String getCoach_address() {
            return coach_address;
        }

        public void setCoach_address(String coach_address) {
            this.coach_address = coach_address;
        }

        public String getCoach_mobile() {
            return coach_mobile;
        }

        public void setCoach_mobile(String coach_mobile) {
            this.coach_mobile = coach_mobile;
        }

        public String getCoach_label() {
            return coach_label;
        }

        public void setCoach_label(String coach_label) {
            this.coach_label = coach_label;
        }

        public int getCoach_koubei_sum() {
            return coach_koubei_sum;
        }

        public void setCoach_koubei_sum(int coach_koubei_sum) {
            this.coach_koubei_sum = coach_koubei_sum;
        }

        public int getCoach_comment_sum() {
            return coach_comment_sum;
        }

        public void setCoach_comment_sum(int coach_comment_sum) {
            this.coach_comment_sum = coach_comment_sum;
        }

        public int getCoach_students_num() {
            return coach_students_num;
        }

        public void setCoach_students_num(int coach_students_num) {
            this.coach_students_num = coach_students_num;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getHx() {
            return hx;
        }

        public void setHx(String hx) {
            this.hx = hx;
        }

        public int getIs_set_pay_pwd() {
            return is_set_pay_pwd;
        }

        public void setIs_set_pay_pwd(int is_set_pay_pwd) {
            this.is_set_pay_pwd = is_set_pay_pwd;
        }
    }

}
