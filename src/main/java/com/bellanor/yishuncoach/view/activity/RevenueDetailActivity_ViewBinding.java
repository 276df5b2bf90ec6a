/*
 * Connects RevenueDetailActivity's swipe-refresh container, title bar and list view to its fields
 * through ButterKnife's Unbinder. All three lookups happen in the constructor. unbind releases
 * them again and is allowed just once per binding.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.TitleView;

public class RevenueDetailActivity_ViewBinding implements Unbinder {
  private RevenueDetailActivity target;

  @UiThread
  public RevenueDetailActivity_ViewBinding(RevenueDetailActivity target) {
    // Searching from the window's decor view means any id inside the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailActivity_ViewBinding(RevenueDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding, and the
    // quoted text names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueDetailActivity target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTitleview = null;
    target.mRecyclerView = null;
  }
}
