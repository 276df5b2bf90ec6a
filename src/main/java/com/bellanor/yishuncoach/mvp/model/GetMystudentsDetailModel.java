/*
 * Holds the detail for one student: a wrapper around stduentsDetail, which pairs a userArr profile
 * (nickname, picture, mobile, region, hx flag) with a courseArr enrolment whose child list carries
 * sub-records of description, amount and time. Nothing is pre-created here, unlike
 * GetMyCourseDetailModel, so stduentsDetail, userArr, courseArr and child all start null. A chain
 * such as getStduentsDetail().getCourseArr().getChild().size() throws NullPointerException at
 * whichever level was never set, so callers must check each step.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.List;

/**
 * 学员信息
 */

public class GetMystudentsDetailModel {

    /**
     * Null on a new object; this is the first level a caller must check.
     */
    private stduentsDetail stduentsDetail;

    public GetMystudentsDetailModel.stduentsDetail getStduentsDetail() {
        return stduentsDetail;
    }

    public void setStduentsDetail(GetMystudentsDetailModel.stduentsDetail stduentsDetail) {
        this.stduentsDetail = stduentsDetail;
    }

    public static class stduentsDetail{
        /**
         * Both parts start null and are set independently, so a detail may carry a profile without
         * a course or the reverse.
         */
        private GetMystudentsDetailModel.stduentsDetail.userArr userArr;
        private GetMystudentsDetailModel.stduentsDetail.courseArr courseArr;

        /**
         * Inside this class the simple name userArr resolves to the nested type, so this return
         * type is the same as the qualified one on the field.
         */
        public userArr getUserArr() {
            return userArr;
        }

        public void setUserArr(userArr userArr) {
            this.userArr = userArr;
        }

        public courseArr getCourseArr() {
            return courseArr;
        }

        public void setCourseArr(courseArr courseArr) {
            this.courseArr = courseArr;
        }

        /**
         * Enrolment data for the student; titles, flags and amounts are stored exactly as set,
         * with no conversion.
         */
        public static class courseArr{
            private String coach_course_title;//课程名称
            private String practice_place_title;//练车地点
            /**
             * Flag and progress are ints that read 0 when never set; their codes are not defined
             * in this class.
             */
            private int is_can_apply;//是否可申请
            private int course_order_progress;//课程订单进度
            /**
             * Named like the money amount in child but described as total hours, and held as a
             * String, so parse before any arithmetic.
             */
            private String course_order_amout;//总学时
            private String course_order_date;//报名时间
            /**
             * No default list, so an empty enrolment may arrive as null rather than an empty list;
             * check before iterating.
             */
            private List<courseArr.child> child;

            public int getCourse_order_progress() {
                return course_order_progress;
            }

            public void setCourse_order_progress(int course_order_progress) {
                this.course_order_progress = course_order_progress;
            }

            public int getIs_can_apply() {
                return is_can_apply;
            }

            public void setIs_can_apply(int is_can_apply) {
                this.is_can_apply = is_can_apply;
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

            public String getCourse_order_amout() {
                return course_order_amout;
            }

            public void setCourse_order_amout(String course_order_amout) {
                this.course_order_amout = course_order_amout;
            }

            public String getCourse_order_date() {
                return course_order_date;
            }

            public void setCourse_order_date(String course_order_date) {
                this.course_order_date = course_order_date;
            }

            public List<child> getChild() {
                return child;
            }

            public void setChild(List<child> child) {
                this.child = child;
            }

            /**
             * One sub-record under the enrolment; its amount and its time are both Strings, so
             * sums and ordering both need parsing first.
             */
            public static class child{
                private String course_order_child_describe;//补贴介绍
                private String course_order_child_amout;//补贴金额
                private String course_order_addtime;//添加时间

                public String getCourse_order_child_describe() {
                    return course_order_child_describe;
                }

                public void setCourse_order_child_describe(String course_order_child_describe) {
                    this.course_order_child_describe = course_order_child_describe;
                }

                public String getCourse_order_child_amout() {
                    return course_order_child_amout;
                }

                public void setCourse_order_child_amout(String course_order_child_amout) {
                    this.course_order_child_amout = course_order_child_amout;
                }

                public String getCourse_order_addtime() {
                    return course_order_addtime;
                }

                public void setCourse_order_addtime(String course_order_addtime) {
                    this.course_order_addtime = course_order_addtime;
                }
            }
        }

        /**
         * A different type from GetMyCommentModel.userArr despite the same name; it adds mobile,
         * region and hx fields.
         */
        public static class userArr{
            private String user_nick;//用户名称
            private String user_pic;//头像
            private String user_mobile;//用户手机号码
            /**
             * Region id and region name are stored separately, and nothing here keeps them
             * matching.
             */
            private int region_id;//地区id
            private String region_name;//地区名字
            /**
             * An int flag that reads 0 when never set; the values it takes are not defined in this
             * class.
             */
            private int hx;//是否可以即时通讯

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

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public int getHx() {
                return hx;
            }

            public void setHx(int hx) {
                this.hx = hx;
            }
        }
    }
}
