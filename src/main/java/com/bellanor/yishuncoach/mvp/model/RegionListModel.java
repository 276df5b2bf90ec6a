/*
 * One region row from getRegionList. region_id is a String, like that endpoint's region_id
 * parameter, so an id can be passed back unchanged.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 地区列表的一项
 */
public class RegionListModel {

    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    /**
     * The only setter: region_name can be rewritten after decoding, while region_id stays as
     * received.
     */
    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
