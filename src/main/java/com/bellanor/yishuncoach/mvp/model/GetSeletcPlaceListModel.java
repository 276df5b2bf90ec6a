/*
 * Describes one practice place by its id and title, plus a list of nested child entries that each
 * pair a driving_style_id with a driving_style_name. Both the outer class and child implement
 * Serializable, so a whole place and its children can be passed as one serialized object.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSeletcPlaceListModel implements Serializable {

    /**
     * practice_place_id : 4
     * child : [{"driving_style_id":5,"driving_style_name":"C1手动五档"},{"driving_style_id":6,"driving_style_name":"C1自动"},{"driving_style_id":7,"driving_style_name":"C1电子手刹"}]
     */

    private int practice_place_id;
    private String practice_place_title;
    /**
     * Starts as an empty list, so getChild returns an empty list rather than null until setChild
     * replaces it. Calling setChild(null) removes that guarantee.
     */
    private List<child> child = new ArrayList<>();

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

    public List<child> getChild() {
        return child;
    }

    public void setChild(List<child> child) {
        this.child = child;
    }

    /**
     * Must stay Serializable, because the outer object holds these entries in its list and
     * serializing it fails if any element type is not serializable.
     */
    public static class child implements Serializable{
        /**
         * driving_style_id : 5
         * driving_style_name : C1手动五档
         */

        private int driving_style_id;
        private String driving_style_name;

        public int getDriving_style_id() {
            return driving_style_id;
        }

        public void setDriving_style_id(int driving_style_id) {
            this.driving_style_id = driving_style_id;
        }

        public String getDriving_style_name() {
            return driving_style_name;
        }

        public void setDriving_style_name(String driving_style_name) {
            this.driving_style_name = driving_style_name;
        }
    }
}
