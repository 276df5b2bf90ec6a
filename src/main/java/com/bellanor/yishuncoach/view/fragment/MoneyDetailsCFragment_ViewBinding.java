/*
 * Butter Knife binding for MoneyDetailsCFragment. It fills the fragment's refresh layout and list
 * fields from the inflated view by id, and it nulls them on unbind.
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

public class MoneyDetailsCFragment_ViewBinding implements Unbinder {
  private MoneyDetailsCFragment target;

  @UiThread
  public MoneyDetailsCFragment_ViewBinding(MoneyDetailsCFragment target, View source) {
    this.target = target;

    // If the id is absent or the view has the wrong class, the required lookup throws with the
    // field name in its message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fmda_refreshlayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fmda_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailsCFragment target = this.target;
    // After the first unbind the target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
