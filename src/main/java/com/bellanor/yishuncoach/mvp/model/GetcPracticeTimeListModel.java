/*
 * Wraps either a date string or one PracticeTimeListModel.practiceTimeList entry as a row for a
 * multi-type list. getItemType tells the list adapter which layout to use for each row.
 */
package com.bellanor.yishuncoach.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GetcPracticeTimeListModel implements MultiItemEntity {

    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;


    private int itemType;
    private PracticeTimeListModel.practiceTimeList practiceTimeList;
    private String date;

    /**
     * Leaves practiceTimeList null, so rows built here must be read only through getDate.
     */
    public GetcPracticeTimeListModel(int itemType, String date) {
        this.itemType = itemType;
        this.date = date;
    }

    /**
     * Leaves date null, so these rows must be read through getPracticeTimeList.
     */
    public GetcPracticeTimeListModel(int itemType, PracticeTimeListModel.practiceTimeList practiceTimeList) {
        this.itemType = itemType;
        this.practiceTimeList = practiceTimeList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PracticeTimeListModel.practiceTimeList getPracticeTimeList() {
        return practiceTimeList;
    }

    public void setPracticeTimeList(PracticeTimeListModel.practiceTimeList practiceTimeList) {
        this.practiceTimeList = practiceTimeList;
    }
}
