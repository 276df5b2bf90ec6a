/*
 * A single generic type serves every paged endpoint. In the API interface, T is always a List of
 * that endpoint's row model.
 */
package com.bellanor.yishuncoach.mvp.api.response;

/**
 * 分页列表：list 为本页数据，is_last 表示是否最后一页
 */
public class PageListModel<T> {

    private T list;
    private boolean is_last;

    public T getList() {
        return list;
    }

    public boolean is_last() {
        return is_last;
    }
}
