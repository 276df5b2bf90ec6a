/*
 * Describes a selectable practice place: its location data, counts place_style_c1 and
 * place_style_c2, an is_check flag, and a list of child entries. Each child is a driving style
 * with a name, an id and a driving_is_check flag. Besides the sample keys, the place and each
 * child carry a boolean choose flag that defaults to false. The int flags and the boolean flags
 * are separate fields that nothing here keeps in step, so a caller that changes one must update
 * the other itself if both are read.
 */
package com.bellanor.yishuncoach.mvp.model;

import java.util.List;

public class PracticeplaceSelectListModel {

    /**
     * practice_place_id : 4
     * practice_place_title : 驾校4
     * practice_place_star : 3.0
     * practice_place_longitude : 109.12345678
     * practice_place_latitude : 34.56789000
     * place_style_c1 : 3
     * place_style_c2 : 3
     * is_check : 0
     * child : [{"name":"A1大客车","driving_style_id":1,"driving_is_check":0},{"name":"A2重型货车","driving_style_id":2,"driving_is_check":0},{"name":"A3城线公交车","driving_style_id":3,"driving_is_check":0},{"name":"B1中型客车","driving_style_id":4,"driving_is_check":0},{"name":"B2大型货车","driving_style_id":5,"driving_is_check":0},{"name":"C1小型汽车-手动挡","driving_style_id":6,"driving_is_check":0},{"name":"C1小型汽车-自动挡","driving_style_id":7,"driving_is_check":0},{"name":"C2小型汽车-手动挡","driving_style_id":8,"driving_is_check":0},{"name":"C2小型汽车-自动挡","driving_style_id":9,"driving_is_check":0}]
     */

    private int practice_place_id;
    private String practice_place_title;
    private String practice_place_logo;
    /**
     * Star is a string such as the sample's 3.0; parse it before any numeric use.
     */
    private String practice_place_star;
    private String practice_place_address;
    /**
     * Coordinates are strings with eight decimal places in the sample, so convert them before
     * computing distance.
     */
    private String practice_place_longitude;
    private String practice_place_latitude;
    /**
     * place_style_c1 and place_style_c2 are ints. The sample shows 3 for each, and the class gives
     * them no further meaning.
     */
    private int place_style_c1;
    private int place_style_c2;
    /**
     * is_check is an int, as in the sample where it shows 0. This class does not say which other
     * values occur.
     */
    private int is_check;
    /**
     * practice_place_distance is not in the sample and reads 0 when missing.
     */
    private int practice_place_distance;
    /**
     * Unlike GetSeletcPlaceListModel, this list has no initial value. getChild returns null until
     * setChild is called, so callers must check before iterating.
     */
    private List<child> child;
    /**
     * isParentChoose is not among the sample keys. It starts false and changes only through
     * setIsParentChoose.
     */
    private boolean isParentChoose;

    public boolean getIsParentChoose() {
        return isParentChoose;
    }

    public void setIsParentChoose(boolean parentChoose) {
        isParentChoose = parentChoose;
    }

    public int getPractice_place_distance() {
        return practice_place_distance;
    }

    public void setPractice_place_distance(int practice_place_distance) {
        this.practice_place_distance = practice_place_distance;
    }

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

    public String getPractice_place_logo() {
        return practice_place_logo;
    }

    public void setPractice_place_logo(String practice_place_logo) {
        this.practice_place_logo = practice_place_logo;
    }

    public String getPractice_place_star() {
        return practice_place_star;
    }

    public void setPractice_place_star(String practice_place_star) {
        this.practice_place_star = practice_place_star;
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

    public int getPlace_style_c1() {
        return place_style_c1;
    }

    public void setPlace_style_c1(int place_style_c1) {
        this.place_style_c1 = place_style_c1;
    }

    public int getPlace_style_c2() {
        return place_style_c2;
    }

    public void setPlace_style_c2(int place_style_c2) {
        this.place_style_c2 = place_style_c2;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public List<child> getChild() {
        return child;
    }

    public void setChild(List<child> child) {
        this.child = child;
    }

    /**
     * One driving style of a place. The sample lists nine of them, with ids 1 to 9 in order and
     * driving_is_check at 0 for each.
     */
    public static class child {
        /**
         * name : A1大客车
         * driving_style_id : 1
         * driving_is_check : 0
         */
        private boolean isChildChoose;
        private String name;
        private int driving_style_id;
        /**
         * driving_is_check is an int from the data, while isChildChoose is a boolean that starts
         * false. The two are independent, so code reading either one sees only what was set on
         * that field.
         */
        private int driving_is_check;

        public boolean getIsChildChoose() {
            return isChildChoose;
        }

        public void setIsChildChoose(boolean childChoose) {
            isChildChoose = childChoose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDriving_style_id() {
            return driving_style_id;
        }

        public void setDriving_style_id(int driving_style_id) {
            this.driving_style_id = driving_style_id;
        }

        public int getDriving_is_check() {
            return driving_is_check;
        }

        public void setDriving_is_check(int driving_is_check) {
            this.driving_is_check = driving_is_check;
        }
    }
}
