/*
 * Wraps either a practice_place_title string or one GetMyCourseListModel.coachCourseList entry as
 * a row for a multi-type list. getItemType picks the row layout, and LAYOUT_ONE and LAYOUT_TWO are
 * the two values callers pass in.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCourseListModel implements MultiItemEntity{

    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;


    private int itemType;
    private String practice_place_title;
    private GetMyCourseListModel.coachCourseList coachCourseList;

    /**
     * Sets only the title; coachCourseList stays null for rows built here.
     */
    public MyCourseListModel(int itemType, String practice_place_title) {
        this.itemType = itemType;
        this.practice_place_title = practice_place_title;
    }

    /**
     * Sets only the course entry; practice_place_title stays null for rows built here.
     */
    public MyCourseListModel(int itemType, GetMyCourseListModel.coachCourseList coachCourseList) {
        this.itemType = itemType;
        this.coachCourseList = coachCourseList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPractice_place_title() {
        return practice_place_title;
    }

    public void setPractice_place_title(String practice_place_title) {
        this.practice_place_title = practice_place_title;
    }

    public GetMyCourseListModel.coachCourseList getCoachCourseList() {
        return coachCourseList;
    }

    public void setCoachCourseList(GetMyCourseListModel.coachCourseList coachCourseList) {
        this.coachCourseList = coachCourseList;
    }
}
