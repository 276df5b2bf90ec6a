/*
 * Wires MoneyDetailsAFragment's two views from the inflated layout. The constructor finds each
 * view by id and assigns it to the fragment's field, failing with an exception if a view is
 * missing or of another type. unbind clears the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.bellanor.yishuncoach.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class MoneyDetailsAFragment_ViewBinding implements Unbinder {
    private MoneyDetailsAFragment target;

    @UiThread
    public MoneyDetailsAFragment_ViewBinding(MoneyDetailsAFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fmda_refreshlayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fmda_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyDetailsAFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
