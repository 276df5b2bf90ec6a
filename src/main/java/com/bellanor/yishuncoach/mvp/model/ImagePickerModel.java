/*
 * Immutable pair of an int id and an image url for one cell of an image list, both fixed in the
 * constructor.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 选择图片列表的一项：id 为 -1 时是添加图片的按钮，为 4 时是已上传的图片
 */
public class ImagePickerModel {

    private int id;
    private String url;

    public ImagePickerModel(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
