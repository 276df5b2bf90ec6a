/*
 * Holds the version-update data decoded from getAppInfo. The outer object has a single nested
 * apparr object carrying type, version text, release notes and download address, exposed through
 * read-only getters.
 */
package com.bellanor.yishuncoach.mvp.model;

/**
 * 版本更新信息，apparr 为空时已是最新版本
 */
public class GetAppInfoModel {

    /**
     * The field and the nested type share the name apparr. In this declaration, the type position
     * resolves to the nested static class.
     */
    private apparr apparr;

    public apparr getApparr() {
        return apparr;
    }

    public static class apparr {

        private int app_type;       // 1 安卓
        private String app_verson;  // 版本号
        private String app_remark;  // 更新说明
        private String app_url;     // 下载地址

        public int getApp_type() {
            return app_type;
        }

        public String getApp_verson() {
            return app_verson;
        }

        public String getApp_remark() {
            return app_remark;
        }

        public String getApp_url() {
            return app_url;
        }
    }
}
