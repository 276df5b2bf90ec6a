/*
 * Fills ShunFengBFragment's refresh-layout and list fields with views found by id in the given
 * layout, and nulls them again on unbind.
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

public class ShunFengBFragment_ViewBinding implements Unbinder {
  private ShunFengBFragment target;

  @UiThread
  public ShunFengBFragment_ViewBinding(ShunFengBFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type. The quoted field name
    // identifies which field is affected in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fmda_refreshlayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fmda_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShunFengBFragment target = this.target;
    // A second unbind throws. The target is cleared before its fields so the binding no longer
    // refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
