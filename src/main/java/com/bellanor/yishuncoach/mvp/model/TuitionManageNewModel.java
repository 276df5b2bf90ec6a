/*
 * Represents a single row of a multi-type tuition list, either a course with a title and price or
 * one TuitionManageModel.userList entry, with getItemType reporting the row type fixed at
 * construction or by setItemType.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 学费设置
 */
public class TuitionManageNewModel implements MultiItemEntity {

    /**
     * Two item-type values; nothing here forces itemType to be one of them.
     */
    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;
    private String coach_course_title;/*课程*/
    private String coach_course_price;/*价格*/
    private int itemType;
    private TuitionManageModel.userList userList;

    public TuitionManageNewModel(int itemType, TuitionManageModel.userList userList) {
        this.itemType = itemType;
        this.userList = userList;
    }

    public TuitionManageModel.userList getUserList() {
        return userList;
    }

    public void setUserList(TuitionManageModel.userList userList) {
        this.userList = userList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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
     * Arguments come as price then title, the reverse of the field order; both are Strings, so
     * swapping them compiles but stores the wrong values. userList stays null for rows built this
     * way.
     */
    public TuitionManageNewModel(int itemType, String coach_course_price, String coach_course_title) {
        this.itemType = itemType;
        this.coach_course_price = coach_course_price;
        this.coach_course_title = coach_course_title;

    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
