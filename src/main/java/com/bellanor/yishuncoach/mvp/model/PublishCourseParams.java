/*
 * Request body holding only paging values, sent by getBanjiList and getStyleCharge.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 班级列表的分页参数
 */
public class PublishCourseParams {

    private int page;
    private int page_size;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
