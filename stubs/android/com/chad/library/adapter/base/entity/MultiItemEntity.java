// Stand-in for the BaseRecyclerViewAdapterHelper 2.x MultiItemEntity used by the app (not served): the row type of a multi-type list.
package com.chad.library.adapter.base.entity;

/**
 * A list item that says which row layout it uses (see BaseMultiItemQuickAdapter.addItemType).
 */
public interface MultiItemEntity {
    int getItemType();
}
