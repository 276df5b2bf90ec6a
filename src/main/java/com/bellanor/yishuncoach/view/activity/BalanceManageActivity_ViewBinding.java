/*
 * Binds BalanceManageActivity's title view and recycler view by id into its fields, and clears
 * them on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails if an id is missing or the view has another type. unbind can run
 * only once.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.TitleView;

public class BalanceManageActivity_ViewBinding implements Unbinder {
  private BalanceManageActivity target;

  @UiThread
  public BalanceManageActivity_ViewBinding(BalanceManageActivity target) {
    // Uses the decor view as the root, so the activity's whole content can be searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceManageActivity_ViewBinding(BalanceManageActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the fields below are emptied exactly once.
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
