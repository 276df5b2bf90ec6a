/*
 * Holds one review record: ids, score, text, flags, time and course title as flat fields, plus a
 * nested userArr carrying the reviewer's picture and nickname. There is no logic; values go in
 * through setters and come out through getters unchanged. Only userArr is created up front, so
 * getUserArr() returns an empty but non-null object until a setter replaces it, while every String
 * field starts null and every int starts at 0.
 */
package com.bellanor.yishuncoach.mvp.model;

public class GetMyCommentModel {

    private int coach_comment_id;//评价id
    private int coach_id;//教练id
    private int user_id;//用户id
    private int coach_course_id;//课程id
    /**
     * The score is a String, not a number, so any averaging or comparison must parse it first, and
     * a null or non-numeric value will fail that parse.
     */
    private String coach_comment_pingfen;//评分
    private String coach_comment_content;//评价内容
    private int coach_comment_is_name;//评价是否匿名
    private int coach_comment_is_delete;//评价是否删除
    private String coach_comment_addtime;//评价时间
    private String coach_course_title;//课程名

    /**
     * Created eagerly so getUserArr().getUser_pic() does not throw on a fresh object; it only
     * becomes null if setUserArr(null) is called.
     */
    private userArr userArr=new GetMyCommentModel.userArr();//用户信息，头像

    public int getCoach_comment_id() {
        return coach_comment_id;
    }

    public void setCoach_comment_id(int coach_comment_id) {
        this.coach_comment_id = coach_comment_id;
    }

    public int getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCoach_course_id() {
        return coach_course_id;
    }

    public void setCoach_course_id(int coach_course_id) {
        this.coach_course_id = coach_course_id;
    }

    public String getCoach_comment_pingfen() {
        return coach_comment_pingfen;
    }

    public void setCoach_comment_pingfen(String coach_comment_pingfen) {
        this.coach_comment_pingfen = coach_comment_pingfen;
    }

    public String getCoach_comment_content() {
        return coach_comment_content;
    }

    public void setCoach_comment_content(String coach_comment_content) {
        this.coach_comment_content = coach_comment_content;
    }

    public int getCoach_comment_is_name() {
        return coach_comment_is_name;
    }

    public void setCoach_comment_is_name(int coach_comment_is_name) {
        this.coach_comment_is_name = coach_comment_is_name;
    }

    public int getCoach_comment_is_delete() {
        return coach_comment_is_delete;
    }

    public void setCoach_comment_is_delete(int coach_comment_is_delete) {
        this.coach_comment_is_delete = coach_comment_is_delete;
    }

    public String getCoach_comment_addtime() {
        return coach_comment_addtime;
    }

    public void setCoach_comment_addtime(String coach_comment_addtime) {
        this.coach_comment_addtime = coach_comment_addtime;
    }

    public String getCoach_course_title() {
        return coach_course_title;
    }

    public void setCoach_course_title(String coach_course_title) {
        this.coach_course_title = coach_course_title;
    }

    public GetMyCommentModel.userArr getUserArr() {
        return userArr;
    }

    /**
     * Stores the reference it is given, so later edits to that object show through getUserArr().
     */
    public void setUserArr(GetMyCommentModel.userArr userArr) {
        this.userArr = userArr;
    }

    /**
     * Static, so it can be built without an outer instance, as the field initializer above does;
     * both fields stay null until set.
     */
    public static class userArr{
        private String user_pic;
        private String user_nick;

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }
    }
}
