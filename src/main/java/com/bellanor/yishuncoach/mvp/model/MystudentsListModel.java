/*
 * Wraps either a coach_course_title string or one GetMystudentsListModel.userList entry as a row
 * for a multi-type list. Titles and student entries can then share one list, with getItemType
 * choosing each row's layout.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MystudentsListModel implements MultiItemEntity{

    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;


    private int itemType;
    private String coach_course_title;
    private GetMystudentsListModel.userList userListModel;

    /**
     * Sets only the title; userListModel stays null for these rows.
     */
    public MystudentsListModel(int itemType, String coach_course_title) {
        this.itemType = itemType;
        this.coach_course_title = coach_course_title;
    }

    /**
     * Sets only the student entry; coach_course_title stays null for these rows.
     */
    public MystudentsListModel(int itemType, GetMystudentsListModel.userList userListModel) {
        this.itemType = itemType;
        this.userListModel = userListModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCoach_course_title() {
        return coach_course_title;
    }

    public void setCoach_course_title(String coach_course_title) {
        this.coach_course_title = coach_course_title;
    }

    public GetMystudentsListModel.userList getUserListModel() {
        return userListModel;
    }

    public void setUserListModel(GetMystudentsListModel.userList userListModel) {
        this.userListModel = userListModel;
    }
}
