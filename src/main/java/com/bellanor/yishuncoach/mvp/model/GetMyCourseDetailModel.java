/*
 * Describes one course in full: the outer class only wraps a single courseDetail, which combines
 * course fields, banji pricing and practice-place fields, and a list of studentList entries, each
 * an order joined with the student's picture, nickname and mobile. Every type here is a passive
 * holder; data enters by setters and leaves by getters with no checks or conversion. The outer
 * courseDetail and the studentList list start non-null, but every String and both String arrays
 * start null, and ints start at 0. Getters hand back the stored list and arrays themselves, so
 * changing what they return changes the model.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情表
 */

public class GetMyCourseDetailModel {

    /**
     * Built eagerly so getCourseDetail() is non-null on a new object; setCourseDetail can still
     * replace it with null, so code that accepts an outside instance should not assume otherwise.
     */
    private GetMyCourseDetailModel.courseDetail courseDetail=new GetMyCourseDetailModel.courseDetail();

    public GetMyCourseDetailModel.courseDetail getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(GetMyCourseDetailModel.courseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    /**
     * The type and the field above share the name courseDetail; the code spells the type as
     * GetMyCourseDetailModel.courseDetail so a reader can tell which is meant.
     */
    public static class courseDetail{

        private int coach_course_id;//课程id
        private int coach_course_audit;//课程是否审核
        private String coach_course_title;//课程名称
        private String coach_course_instruction;//课程说明
        private String coach_course_notice;//教练告知
        /**
         * Price is held as text; sums or comparisons need parsing first, and a null price fails
         * that parse.
         */
        private String coach_course_price;//课程价格
        private String coach_course_addtime;//添加时间
        /**
         * Starts as an empty ArrayList so a course with no students can be iterated or appended to
         * at once; after setStudentList the field holds whatever list was passed, including null.
         */
        private List<GetMyCourseDetailModel.courseDetail.studentList> studentList=new ArrayList<>();

        private int banji_id;//班极id
        /**
         * Unlike banji_id, this id is a String, so compare it with equals rather than ==; two
         * equal ids read from different sources may be different String objects.
         */
        private String style_id;//车的型号
        private String banji_name;//班级名称
        private String banji_distance;//班级里程
        /**
         * The charge, lufei, keerc and kesanc values here are Strings, so adding them with + joins
         * text: a charge of "100" plus a lufei of "20" gives "10020", not 120. Parse each one
         * before arithmetic.
         */
        private String banji_charge;//班级收费
        private String banji_lufei;//班级路费
        private String banji_material;//班级资料
        private String banji_keerc1;//班级科二补贴
        private String banji_keerc2;//班级科二班级价格
        private String banji_kesanc1;//班级科三补贴
        private String banji_kesanc2;//班级科三班级价格
        /**
         * The practice place appears twice per subject: a single String here and an array further
         * down. Nothing in this class keeps the two in step, so code that changes one must update
         * the other itself.
         */
        private String keer_practice_place_id;//班级科二练车地点
        private String kesan_practice_place_id;//班级科三练车地点
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int coach_course_is_daisong;//是否提供待送服务
        private String keer_charge;//班级科二收费
        private String keer_style;//班级科二车型
        private String kesan_charge;//班级科三收费
        private String kesan_style;//班级科三车型
        /**
         * Arrays start null, unlike studentList, so check for null before reading length; a place
         * count is keer_placearr.length only after that check.
         */
        private String[] keer_placearr;//班级科二练车地点
        private String[] kesan_placearr;//班级科三练车地点

        public int getCoach_course_audit() {
            return coach_course_audit;
        }

        public void setCoach_course_audit(int coach_course_audit) {
            this.coach_course_audit = coach_course_audit;
        }

        public int getCoach_course_id() {
            return coach_course_id;
        }

        public void setCoach_course_id(int coach_course_id) {
            this.coach_course_id = coach_course_id;
        }

        public String getCoach_course_title() {
            return coach_course_title;
        }

        public void setCoach_course_title(String coach_course_title) {
            this.coach_course_title = coach_course_title;
        }

        public String getCoach_course_instruction() {
            return coach_course_instruction;
        }

        public void setCoach_course_instruction(String coach_course_instruction) {
            this.coach_course_instruction = coach_course_instruction;
        }

        public String getCoach_course_notice() {
            return coach_course_notice;
        }

        public void setCoach_course_notice(String coach_course_notice) {
            this.coach_course_notice = coach_course_notice;
        }

        public String getCoach_course_price() {
            return coach_course_price;
        }

        public void setCoach_course_price(String coach_course_price) {
            this.coach_course_price = coach_course_price;
        }

        public String getCoach_course_addtime() {
            return coach_course_addtime;
        }

        public void setCoach_course_addtime(String coach_course_addtime) {
            this.coach_course_addtime = coach_course_addtime;
        }

        /**
         * Returns the live list, not a copy: adding or removing entries here changes the model
         * that other holders of it see.
         */
        public List<GetMyCourseDetailModel.courseDetail.studentList> getStudentList() {
            return studentList;
        }

        /**
         * Replaces the reference outright; the earlier empty list is dropped, and passing null
         * brings back the need for null checks.
         */
        public void setStudentList(List<GetMyCourseDetailModel.courseDetail.studentList> studentList) {
            this.studentList = studentList;
        }

        public int getBanji_id() {
            return banji_id;
        }

        public void setBanji_id(int banji_id) {
            this.banji_id = banji_id;
        }

        public String getBanji_name() {
            return banji_name;
        }

        public void setBanji_name(String banji_name) {
            this.banji_name = banji_name;
        }

        public String getBanji_distance() {
            return banji_distance;
        }

        public void setBanji_distance(String banji_distance) {
            this.banji_distance = banji_distance;
        }

        public String getBanji_charge() {
            return banji_charge;
        }

        public void setBanji_charge(String banji_charge) {
            this.banji_charge = banji_charge;
        }

        public String getBanji_lufei() {
            return banji_lufei;
        }

        public void setBanji_lufei(String banji_lufei) {
            this.banji_lufei = banji_lufei;
        }

        public String getBanji_material() {
            return banji_material;
        }

        public void setBanji_material(String banji_material) {
            this.banji_material = banji_material;
        }

        public String getBanji_keerc1() {
            return banji_keerc1;
        }

        public void setBanji_keerc1(String banji_keerc1) {
            this.banji_keerc1 = banji_keerc1;
        }

        public String getBanji_keerc2() {
            return banji_keerc2;
        }

        public void setBanji_keerc2(String banji_keerc2) {
            this.banji_keerc2 = banji_keerc2;
        }

        public String getBanji_kesanc1() {
            return banji_kesanc1;
        }

        public void setBanji_kesanc1(String banji_kesanc1) {
            this.banji_kesanc1 = banji_kesanc1;
        }

        public String getBanji_kesanc2() {
            return banji_kesanc2;
        }

        public void setBanji_kesanc2(String banji_kesanc2) {
            this.banji_kesanc2 = banji_kesanc2;
        }

        public String getStyle_id() {
            return style_id;
        }

        public void setStyle_id(String style_id) {
            this.style_id = style_id;
        }

        public String getKeer_practice_place_id() {
            return keer_practice_place_id;
        }

        public void setKeer_practice_place_id(String keer_practice_place_id) {
            this.keer_practice_place_id = keer_practice_place_id;
        }

        public String getKesan_practice_place_id() {
            return kesan_practice_place_id;
        }

        public void setKesan_practice_place_id(String kesan_practice_place_id) {
            this.kesan_practice_place_id = kesan_practice_place_id;
        }

        public int getCoach_course_is_daisong() {
            return coach_course_is_daisong;
        }

        public void setCoach_course_is_daisong(int coach_course_is_daisong) {
            this.coach_course_is_daisong = coach_course_is_daisong;
        }

        public String getKeer_charge() {
            return keer_charge;
        }

        public void setKeer_charge(String keer_charge) {
            this.keer_charge = keer_charge;
        }

        public String getKeer_style() {
            return keer_style;
        }

        public void setKeer_style(String keer_style) {
            this.keer_style = keer_style;
        }

        public String getKesan_charge() {
            return kesan_charge;
        }

        public void setKesan_charge(String kesan_charge) {
            this.kesan_charge = kesan_charge;
        }

        public String getKesan_style() {
            return kesan_style;
        }

        public void setKesan_style(String kesan_style) {
            this.kesan_style = kesan_style;
        }

        /**
         * Returns the stored array itself, so writing to an element changes the model.
         */
        public String[] getKeer_placearr() {
            return keer_placearr;
        }

        /**
         * Stores the caller's array reference, so later changes the caller makes to it are seen
         * here.
         */
        public void setKeer_placearr(String[] keer_placearr) {
            this.keer_placearr = keer_placearr;
        }

        public String[] getKesan_placearr() {
            return kesan_placearr;
        }

        public void setKesan_placearr(String[] kesan_placearr) {
            this.kesan_placearr = kesan_placearr;
        }

        /**
         * Each element is one enrolment order for this course, reached as
         * GetMyCourseDetailModel.courseDetail.studentList; it carries order fields and the
         * student's profile fields directly rather than in a nested user object.
         */
        public static class studentList{

            /**
             * Ids are ints that read 0 when never set, so a missing id and an id of 0 look the
             * same to callers.
             */
            private int course_order_id;//课程订单表id
            private String orderno;//订单号
            private int user_id;//用户id
            private int coach_id;//教练id
            private int coach_course_id;//教练课程id
            private int practice_place_id;//练车地点id
            /**
             * Kept as a String with no unit given here; treat it as text until it is parsed.
             */
            private String course_order_amout;
            private int course_order_u_is_read;//用户是否已读
            private int region_id;//地区
            private String course_order_realname;//姓名
            /**
             * This order phone and user_mobile below are separate fields; nothing here ties them
             * together, so they may differ.
             */
            private String course_order_tel;//手机号码
            private String course_order_shangche;//上车地点
            private String course_order_request;//要求
            /**
             * Status, payment and read flags are bare ints; their codes are not defined in this
             * class, so any switch over them belongs to the caller.
             */
            private int course_order_status;//订单状态
            private int course_order_pay_over;
            private int course_order_pay_type;//用户付款类型
            /**
             * Times are Strings, so ordering or date arithmetic requires parsing with a format
             * this model does not fix.
             */
            private String course_order_addtime;//报名时间
            private String course_order_starttime;//开始日期

            /**
             * Profile fields sit directly on the order entry, whereas GetMyCommentModel nests the
             * same picture and nickname in a userArr object.
             */
            private String user_pic;//用户头像
            private String user_nick;//用户昵称
            private String user_mobile;//用户手机号码

            public int getCourse_order_id() {
                return course_order_id;
            }

            public void setCourse_order_id(int course_order_id) {
                this.course_order_id = course_order_id;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getCoach_id() {
                return coach_id;
            }

            public void setCoach_id(int coach_id) {
                this.coach_id = coach_id;
            }

            public int getCoach_course_id() {
                return coach_course_id;
            }

            public void setCoach_course_id(int coach_course_id) {
                this.coach_course_id = coach_course_id;
            }

            public int getPractice_place_id() {
                return practice_place_id;
            }

            public void setPractice_place_id(int practice_place_id) {
                this.practice_place_id = practice_place_id;
            }

            public String getCourse_order_amout() {
                return course_order_amout;
            }

            public void setCourse_order_amout(String course_order_amout) {
                this.course_order_amout = course_order_amout;
            }

            public int getCourse_order_u_is_read() {
                return course_order_u_is_read;
            }

            public void setCourse_order_u_is_read(int course_order_u_is_read) {
                this.course_order_u_is_read = course_order_u_is_read;
            }

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public String getCourse_order_realname() {
                return course_order_realname;
            }

            public void setCourse_order_realname(String course_order_realname) {
                this.course_order_realname = course_order_realname;
            }

            public String getCourse_order_tel() {
                return course_order_tel;
            }

            public void setCourse_order_tel(String course_order_tel) {
                this.course_order_tel = course_order_tel;
            }

            public String getCourse_order_shangche() {
                return course_order_shangche;
            }

            public void setCourse_order_shangche(String course_order_shangche) {
                this.course_order_shangche = course_order_shangche;
            }

            public String getCourse_order_request() {
                return course_order_request;
            }

            public void setCourse_order_request(String course_order_request) {
                this.course_order_request = course_order_request;
            }

            public int getCourse_order_status() {
                return course_order_status;
            }

            public void setCourse_order_status(int course_order_status) {
                this.course_order_status = course_order_status;
            }

            public int getCourse_order_pay_over() {
                return course_order_pay_over;
            }

            public void setCourse_order_pay_over(int course_order_pay_over) {
                this.course_order_pay_over = course_order_pay_over;
            }

            public int getCourse_order_pay_type() {
                return course_order_pay_type;
            }

            public void setCourse_order_pay_type(int course_order_pay_type) {
                this.course_order_pay_type = course_order_pay_type;
            }

            public String getCourse_order_addtime() {
                return course_order_addtime;
            }

            public void setCourse_order_addtime(String course_order_addtime) {
                this.course_order_addtime = course_order_addtime;
            }

            public String getCourse_order_starttime() {
                return course_order_starttime;
            }

            public void setCourse_order_starttime(String course_order_starttime) {
                this.course_order_starttime = course_order_starttime;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public void setUser_pic(String user_pic) {
                this.user_pic = user_pic;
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
        }

    }
}
