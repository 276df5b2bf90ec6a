/*
 * Groups practice bookings under one date string. Each booking is a practiceTimeList entry with
 * order, user, coach, place and course ids, plus the slot text and display fields. The list starts
 * empty, so getPracticeTimeList returns an empty list rather than null until setPracticeTimeList
 * replaces it. GetcPracticeTimeListModel wraps entries from this list as rows, alongside rows that
 * hold just a date.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class PracticeTimeListModel {

    /**
     * date : 2021-04-15
     */

    private String date;
    /**
     * Initialized empty, so iterating the bookings for a date with no entries loops zero times
     * instead of failing. Calling setPracticeTimeList(null) would undo that.
     */
    private List<practiceTimeList> practiceTimeList = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PracticeTimeListModel.practiceTimeList> getPracticeTimeList() {
        return practiceTimeList;
    }

    public void setPracticeTimeList(List<PracticeTimeListModel.practiceTimeList> practiceTimeList) {
        this.practiceTimeList = practiceTimeList;
    }

    /**
     * One booking. Every id and practice_order_status is an int that reads 0 when missing, and
     * every text field reads null.
     */
    public static class practiceTimeList {

        /**
         * practice_order_id : 6686
         * user_id : 3
         * coach_id : 4
         * practice_place_id : 2
         * coach_course_id : 1
         * practice_time : 2021-04-15  20:00-21:00
         * practice_order_status : 2
         * user_nick :
         * coach_course_title : 小车科目二模拟练车
         */

        private int practice_order_id;
        private int user_id;
        private int coach_id;
        private int practice_place_id;
        private int coach_course_id;
        /**
         * practice_time holds the day and the hour range together in one string, with two spaces
         * between them in the sample. Code that shows only the range has to split it.
         */
        private String practice_time;
        /**
         * practice_order_status is an int; the sample shows 2, and this class assigns no meaning
         * to any value.
         */
        private int practice_order_status;
        /**
         * The sample's user_nick is empty, so display code should expect an empty nickname as well
         * as null.
         */
        private String user_nick;
        /**
         * user_mobile, user_pic and practice_place_title are not among the sample keys, and they
         * stay null when absent.
         */
        private String user_mobile;
        private String user_pic;
        private String coach_course_title;
        private String practice_place_title;

        public int getPractice_order_id() {
            return practice_order_id;
        }

        public void setPractice_order_id(int practice_order_id) {
            this.practice_order_id = practice_order_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(int coach_id) {
            this.coach_id = coach_id;
        }

        public int getPractice_place_id() {
            return practice_place_id;
        }

        public void setPractice_place_id(int practice_place_id) {
            this.practice_place_id = practice_place_id;
        }

        public int getCoach_course_id() {
            return coach_course_id;
        }

        public void setCoach_course_id(int coach_course_id) {
            this.coach_course_id = coach_course_id;
        }

        public String getPractice_time() {
            return practice_time;
        }

        public void setPractice_time(String practice_time) {
            this.practice_time = practice_time;
        }

        public int getPractice_order_status() {
            return practice_order_status;
        }

        public void setPractice_order_status(int practice_order_status) {
            this.practice_order_status = practice_order_status;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }

        public String getCoach_course_title() {
            return coach_course_title;
        }

        public void setCoach_course_title(String coach_course_title) {
            this.coach_course_title = coach_course_title;
        }

        public String getPractice_place_title() {
            return practice_place_title;
        }

        public void setPractice_place_title(String practice_place_title) {
            this.practice_place_title = practice_place_title;
        }
    }
}
