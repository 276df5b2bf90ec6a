/*
 * Holds one course record as a tree of plain mutable objects. An outer wrapper owns a single
 * courseDeatil. That object holds the scalar course fields plus two lists of place entries, one of
 * keer_placearr items and one of kesan_placearr items. Nothing here validates, copies or derives
 * values: each getter returns exactly what its setter last stored, or the Java default (0 for int,
 * null for String and List) if it was never set. The wrapper constructor is the only place that
 * creates an object by itself, so a fresh wrapper has a non-null courseDeatil while both lists
 * start null.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.List;

public class EditCoachCoursePageModel {

    /**
     * The field shares its name with its nested type. Java keeps type names and variable names in
     * separate namespaces, so this compiles, and the constructor's new courseDeatil() still
     * resolves to the type.
     */
    private courseDeatil courseDeatil;

    public EditCoachCoursePageModel() {
        // Created eagerly so getCourseDeatil on a new wrapper returns an empty detail object (all
        // ints 0, all Strings and both lists null) instead of null. Callers can fill its fields
        // without a null check until setCourseDeatil replaces it.
        courseDeatil = new courseDeatil();
    }

    public EditCoachCoursePageModel.courseDeatil getCourseDeatil() {
        return courseDeatil;
    }

    /**
     * Replaces the whole detail object by reference. Null is accepted and makes later
     * getCourseDeatil calls return null, which undoes what the constructor set up.
     */
    public void setCourseDeatil(EditCoachCoursePageModel.courseDeatil courseDeatil) {
        this.courseDeatil = courseDeatil;
    }

    /**
     * Static nested class, so it can be created as new EditCoachCoursePageModel.courseDeatil()
     * without an outer instance, as the outer constructor does.
     */
    public static class courseDeatil{
        /**
         * The int ids default to 0 when never set, and the getter cannot tell that apart from a
         * stored 0.
         */
        private int coach_course_audit_id;
        private int coach_course_id;
        private int driving_style_id;
        private int practice_place_id;
        private String coach_course_title;
        private String coach_course_instruction;
        private String coach_course_notice;
        /**
         * Price is kept as text, so any arithmetic or comparison needs parsing first. A value such
         * as "199.00" comes back exactly as given, trailing zeros included.
         */
        private String coach_course_price;
        /**
         * practice_place_title and driving_style_name sit beside practice_place_id and
         * driving_style_id, but nothing keeps a title or name in step with its id, so changing one
         * leaves the other as it was.
         */
        private String practice_place_title;
        private String driving_style_name;
        /**
         * banji_id is the only int in the banji_ group, so only it defaults to 0; the other banji_
         * fields stay null until set.
         */
        private int banji_id;
        private String banji_charge;
        private String banji_distance;
        private String banji_keerc1;
        private String banji_keerc2;
        private String banji_kesanc1;
        private String banji_kesanc2;
        private String banji_lufei;
        private String banji_material;
        /**
         * style_id and the two per-group place ids are Strings, while driving_style_id and
         * practice_place_id above are ints. Moving a value between them needs a conversion, e.g.
         * Integer.parseInt("12") gives 12 and String.valueOf(12) gives "12".
         */
        private String style_id;
        private String keer_practice_place_id;
        private String kesan_practice_place_id;
        /**
         * Stored as a plain int with no range check, so any value passed to the setter is kept.
         */
        private int coach_course_is_daisong;
        private String keer_charge;
        private String keer_style;
        private String kesan_charge;
        private String kesan_style;

        /**
         * Both lists start null and this class never creates them, so code that iterates them must
         * handle null. The setters store the given list object itself, so later changes made to
         * that list by the caller show through the getters.
         */
        private List<keer_placearr> keer_placearr;
        private List<kesan_placearr> kesan_placearr;

        public int getCoach_course_audit_id() {
            return coach_course_audit_id;
        }

        public void setCoach_course_audit_id(int coach_course_audit_id) {
            this.coach_course_audit_id = coach_course_audit_id;
        }

        public int getCoach_course_id() {
            return coach_course_id;
        }

        public void setCoach_course_id(int coach_course_id) {
            this.coach_course_id = coach_course_id;
        }

        public int getDriving_style_id() {
            return driving_style_id;
        }

        public void setDriving_style_id(int driving_style_id) {
            this.driving_style_id = driving_style_id;
        }

        public int getPractice_place_id() {
            return practice_place_id;
        }

        public void setPractice_place_id(int practice_place_id) {
            this.practice_place_id = practice_place_id;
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

        public String getPractice_place_title() {
            return practice_place_title;
        }

        public void setPractice_place_title(String practice_place_title) {
            this.practice_place_title = practice_place_title;
        }

        public String getDriving_style_name() {
            return driving_style_name;
        }

        public void setDriving_style_name(String driving_style_name) {
            this.driving_style_name = driving_style_name;
        }

        public int getBanji_id() {
            return banji_id;
        }

        public void setBanji_id(int banji_id) {
            this.banji_id = banji_id;
        }

        public String getBanji_charge() {
            return banji_charge;
        }

        public void setBanji_charge(String banji_charge) {
            this.banji_charge = banji_charge;
        }

        public String getBanji_distance() {
            return banji_distance;
        }

        public void setBanji_distance(String banji_distance) {
            this.banji_distance = banji_distance;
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
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this object's state.
         */
        public List<EditCoachCoursePageModel.courseDeatil.keer_placearr> getKeer_placearr() {
            return keer_placearr;
        }

        public void setKeer_placearr(List<EditCoachCoursePageModel.courseDeatil.keer_placearr> keer_placearr) {
            this.keer_placearr = keer_placearr;
        }

        public List<EditCoachCoursePageModel.courseDeatil.kesan_placearr> getKesan_placearr() {
            return kesan_placearr;
        }

        public void setKesan_placearr(List<EditCoachCoursePageModel.courseDeatil.kesan_placearr> kesan_placearr) {
            this.kesan_placearr = kesan_placearr;
        }

        /**
         * keer_placearr and kesan_placearr have identical fields but are separate types. A List of
         * one cannot be passed to the other's setter without building new entries field by field.
         */
        public static class keer_placearr{
            /**
             * practice_place_id is a String in these entries but an int in courseDeatil. Matching
             * an entry against courseDeatil's id therefore needs a conversion, e.g. comparing
             * String.valueOf(5) with "5".
             */
            private String practice_place_id;
            private String practice_place_title;

            public String getPractice_place_id() {
                return practice_place_id;
            }

            public void setPractice_place_id(String practice_place_id) {
                this.practice_place_id = practice_place_id;
            }

            public String getPractice_place_title() {
                return practice_place_title;
            }

            public void setPractice_place_title(String practice_place_title) {
                this.practice_place_title = practice_place_title;
            }
        }

        /**
         * Kept as a distinct type from keer_placearr even though its fields match, so the two
         * lists in courseDeatil cannot be mixed by accident.
         */
        public static class kesan_placearr{
            private String practice_place_id;
            private String practice_place_title;

            public String getPractice_place_id() {
                return practice_place_id;
            }

            public void setPractice_place_id(String practice_place_id) {
                this.practice_place_id = practice_place_id;
            }

            public String getPractice_place_title() {
                return practice_place_title;
            }

            public void setPractice_place_title(String practice_place_title) {
                this.practice_place_title = practice_place_title;
            }
        }

    }
}
