/*
 * Describes one tuition entry for a multi-type list: a course title and price, an item type, and
 * users each with a nick, mobile, picture, order id and pay text. Implementing MultiItemEntity
 * lets a BaseRecyclerViewAdapterHelper multi-item adapter read getItemType to pick the entry's
 * view type.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学费设置
 */
public class TuitionManageModel implements MultiItemEntity {
    private String coach_course_title;/*课程*/
    private String coach_course_price;/*价格*/
    /**
     * Defaults to 0 until setItemType is called, and getItemType returns it as is.
     */
    private int itemType;
    public void setItemType(int itemType) {
        this.itemType=itemType;
    }

    public String getCoach_course_price() {
        return coach_course_price;
    }

    public void setCoach_course_price(String coach_course_price) {
        this.coach_course_price = coach_course_price;
    }

    public String getCoach_course_title() {
        return coach_course_title;
    }

    public void setCoach_course_title(String coach_course_title) {
        this.coach_course_title = coach_course_title;
    }

    /**
     * Starts as an empty list, so getUserList is non-null unless setUserList gets null; the setter
     * keeps the caller's own list and the getter hands out that same list, so changes through
     * either are shared.
     */
    private List<userList> userList = new ArrayList<>();

    public List<userList> getUserList() {
        return userList;
    }

    public void setUserList(List<userList> userList) {
        this.userList = userList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * course_order_id is an int here, while order ids are Strings in PubCoachCourseParams.
     */
    public static class userList {

        private String user_nick;
        private String user_mobile;
        private String user_pic;
        private int course_order_id;
        private String pay_descibe;

        public String getPay_descibe() {
            return pay_descibe;
        }

        public void setPay_descibe(String pay_descibe) {
            this.pay_descibe = pay_descibe;
        }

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
