/*
 * Write-only request body for getMystudentsList. Callers fill the coach identity, filters and
 * paging through setters. Unset fields keep Java defaults: null for strings and 0 for ints.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 我的学员列表的查询参数
 */
public class MystudentsListParams {

    private int coach_id;
    private String coach_token;
    private String user_nick;       // 昵称搜索
    private int style;              // 0 未到教练 1 缴费明细 2 未反馈上课
    private String starttime;
    private String endtime;
    /**
     * page is sent as given. Moving to the next page is the caller's job, and
     * PageListModel.is_last() tells when to stop.
     */
    private int page;
    private int page_size;

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    public void setCoach_token(String coach_token) {
        this.coach_token = coach_token;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
