/*
 * Holds one url from an uploadimage response, delivered inside a paged list.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 上传图片后返回的图片地址
 */
public class UploadimageModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
