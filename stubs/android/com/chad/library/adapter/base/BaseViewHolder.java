// Stand-in for the BaseRecyclerViewAdapterHelper 2.x BaseViewHolder used by the app (not served): view lookup, text, visibility and child clicks.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Row holder handed to {@link BaseQuickAdapter#convert}. Views are looked up once by id and
 * cached. Ids given to {@link #addOnClickListener(int)} report clicks to the adapter's
 * OnItemChildClickListener; they are cleared before each bind, so a row only keeps the child
 * clicks its last convert() asked for.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Set<Integer> mChildClickIds = new LinkedHashSet<>();
    BaseQuickAdapter<?, ?> mAdapter;

    private final View.OnClickListener mChildClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAdapter != null) {
                mAdapter.dispatchItemChildClick(BaseViewHolder.this, v);
            }
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }

    /** Shows the view, or hides it while keeping its space (INVISIBLE). */
    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        View view = getView(id);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Makes a click on the child view reach the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes int id) {
        View view = getView(id);
        if (view != null) {
            mChildClickIds.add(id);
            view.setClickable(true);
            view.setOnClickListener(mChildClick);
        }
        return this;
    }

    void clearChildClicks() {
        for (Integer id : mChildClickIds) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
        mChildClickIds.clear();
    }
}
