/*
 * Binds ReservationManageFragment's list and refresh layout from the root view passed in, and
 * nulls both fields on unbind.
 */
package com.bellanor.yishuncoach.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class ReservationManageFragment_ViewBinding implements Unbinder {
  private ReservationManageFragment target;

  @UiThread
  public ReservationManageFragment_ViewBinding(ReservationManageFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail here, and the message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationManageFragment target = this.target;
    // Calling unbind again after the target has been cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
