/*
 * Wraps one practicePlaceDetail object describing a practice place. It covers id, title,
 * introduction in two string forms, star rating, price, address, coordinates, kefu, and pictures
 * as both a single string and an array. The wrapper creates its inner object eagerly, so
 * getPracticePlaceDetail is non-null unless setPracticePlaceDetail receives null. Fields are only
 * stored and returned; nothing converts or checks them.
 */
package com.bellanor.yishuncoach.mvp.model;

public class PracticePlaceDetailModel {

    /**
     * Because of eager creation, an absent detail reads as an empty object with practice_place_id
     * and practice_place_star at 0, rather than as null.
     */
    private  practicePlaceDetail practicePlaceDetail = new PracticePlaceDetailModel.practicePlaceDetail();

    public PracticePlaceDetailModel.practicePlaceDetail getPracticePlaceDetail() {
        return practicePlaceDetail;
    }

    public void setPracticePlaceDetail(PracticePlaceDetailModel.practicePlaceDetail practicePlaceDetail) {
        this.practicePlaceDetail = practicePlaceDetail;
    }

    /**
     * Field names match the sample keys in the comment below. picarr stays null until set, so any
     * loop over it needs a null check.
     */
    public static class practicePlaceDetail {

        /**
         * practice_place_id : 1
         * practice_place_introduction : 123123123
         * practice_place_star : 5
         * practice_place_price : 123.00
         * kefu：客服电话
         */

        private int practice_place_id;
        private String practice_place_title;
        /**
         * practice_place_introduction and practice_place_introduction_str are both kept, and this
         * class does not relate them, so callers must pick the one they need.
         */
        private String practice_place_introduction;
        /**
         * practice_place_picstr and picarr are stored separately; setting one does not update the
         * other.
         */
        private String practice_place_picstr;
        /**
         * Star is an int here, while PracticeplaceApplyListModel keeps its star as a string such
         * as 3.0. Code that moves values between the two must convert them.
         */
        private int practice_place_star;
        /**
         * Price stays a string, like the sample's 123.00, which keeps both decimals. Parse it
         * before arithmetic.
         */
        private String practice_place_price;
        private String practice_place_address;
        /**
         * Longitude and latitude are strings; convert them to numbers before any map or distance
         * use.
         */
        private String practice_place_longitude;
        private String practice_place_latitude;
        private String practice_place_introduction_str;
        private String kefu;
        private String[] picarr;

        public int getPractice_place_id() {
            return practice_place_id;
        }

        public void setPractice_place_id(int practice_place_id) {
            this.practice_place_id = practice_place_id;
        }

        public String getPractice_place_title() {
            return practice_place_title;
        }

        public void setPractice_place_title(String practice_place_title) {
            this.practice_place_title = practice_place_title;
        }

        public String getPractice_place_introduction() {
            return practice_place_introduction;
        }

        public void setPractice_place_introduction(String practice_place_introduction) {
            this.practice_place_introduction = practice_place_introduction;
        }

        public String getPractice_place_picstr() {
            return practice_place_picstr;
        }

        public void setPractice_place_picstr(String practice_place_picstr) {
            this.practice_place_picstr = practice_place_picstr;
        }

        public int getPractice_place_star() {
            return practice_place_star;
        }

        public void setPractice_place_star(int practice_place_star) {
            this.practice_place_star = practice_place_star;
        }

        public String getPractice_place_price() {
            return practice_place_price;
        }

        public void setPractice_place_price(String practice_place_price) {
            this.practice_place_price = practice_place_price;
        }

        public String getPractice_place_address() {
            return practice_place_address;
        }

        public void setPractice_place_address(String practice_place_address) {
            this.practice_place_address = practice_place_address;
        }

        public String getPractice_place_longitude() {
            return practice_place_longitude;
        }

        public void setPractice_place_longitude(String practice_place_longitude) {
            this.practice_place_longitude = practice_place_longitude;
        }

        public String getPractice_place_latitude() {
            return practice_place_latitude;
        }

        public void setPractice_place_latitude(String practice_place_latitude) {
            this.practice_place_latitude = practice_place_latitude;
        }

        public String getPractice_place_introduction_str() {
            return practice_place_introduction_str;
        }

        public void setPractice_place_introduction_str(String practice_place_introduction_str) {
            this.practice_place_introduction_str = practice_place_introduction_str;
        }


        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public String[] getPicarr() {
            return picarr;
        }

        public void setPicarr(String[] picarr) {
            this.picarr = picarr;
        }
    }
}
