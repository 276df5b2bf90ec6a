// Stand-in for the BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter used by the app (not served): one row layout per item type.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows take their layout from the item's {@link MultiItemEntity#getItemType()};
 * subclasses register each type with {@link #addItemType(int, int)} in their constructor. The
 * holder's getItemViewType() is the item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int dataViewType(T item) {
        return item.getItemType();
    }

    @Override
    int layoutFor(int viewType) {
        int index = mLayouts.indexOfKey(viewType);
        if (index < 0) {
            throw new IllegalStateException("No layout added for item type " + viewType);
        }
        return mLayouts.valueAt(index);
    }
}
