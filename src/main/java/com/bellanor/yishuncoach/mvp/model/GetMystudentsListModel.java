/*
 * Lists the students of one course: a course title plus userList entries, each with an order id
 * and the student's nickname, mobile and picture. userList has no default, so it is null until
 * setUserList runs and must be checked before iterating.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.List;

/**
 * 学员列表
 */
public class GetMystudentsListModel {

    private String coach_course_title;//课程名称
    private List<GetMystudentsListModel.userList> userList;//用户列表

    public String getCoach_course_title() {
        return coach_course_title;
    }

    public void setCoach_course_title(String coach_course_title) {
        this.coach_course_title = coach_course_title;
    }

    public List<GetMystudentsListModel.userList> getUserList() {
        return userList;
    }

    public void setUserList(List<GetMystudentsListModel.userList> userList) {
        this.userList = userList;
    }

    public static class userList{
        /**
         * The only numeric key on each entry; it reads 0 when never set, indistinguishable from an
         * id of 0.
         */
        private int course_order_id;
        private String user_nick;//用户昵称
        private String user_mobile;//用户手机号码
        private String user_pic;//用户头像

        public int getCourse_order_id() {
            return course_order_id;
        }

        public void setCourse_order_id(int course_order_id) {
            this.course_order_id = course_order_id;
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
    }
}
