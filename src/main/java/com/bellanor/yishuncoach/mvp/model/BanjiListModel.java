/*
 * Holds one banji record as a mutable bean with a getter and setter per field. It implements
 * Serializable, so an instance can go through Java object serialization. Every field is an int or
 * a String, and both serialize without extra handling. No method computes, validates or converts
 * anything.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.io.Serializable;

public class BanjiListModel implements Serializable {

    /**
     * banji_id and banji_is_delete are the only ints. Both read 0 until set, so 0 cannot be told
     * apart from an unset value.
     */
    private int banji_id;
    private String banji_name;
    /**
     * Charge, distance and the keerc and kesanc fields are Strings, so values are kept as the text
     * given. No arithmetic or format check happens in this class.
     */
    private String banji_charge;
    private String banji_distance;
    private String banji_keerc1;
    private String banji_keerc2;
    private String banji_kesanc1;
    private String banji_kesanc2;
    private String banji_lufei;
    private String banji_material;
    /**
     * The class only stores banji_is_delete. It does not filter or hide records based on it.
     */
    private int banji_is_delete;
    /**
     * banji_addtime is a String, so no date parsing or time zone handling happens here.
     */
    private String banji_addtime;
    /**
     * banji_notice and banji_instruction are independent free-text Strings, and this class imposes
     * no length limit on them.
     */
    private String banji_notice;
    private String banji_instruction;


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

    public int getBanji_is_delete() {
        return banji_is_delete;
    }

    public void setBanji_is_delete(int banji_is_delete) {
        this.banji_is_delete = banji_is_delete;
    }

    public String getBanji_addtime() {
        return banji_addtime;
    }

    public void setBanji_addtime(String banji_addtime) {
        this.banji_addtime = banji_addtime;
    }

    public String getBanji_notice() {
        return banji_notice;
    }

    public void setBanji_notice(String banji_notice) {
        this.banji_notice = banji_notice;
    }

    public String getBanji_instruction() {
        return banji_instruction;
    }

    public void setBanji_instruction(String banji_instruction) {
        this.banji_instruction = banji_instruction;
    }
}
