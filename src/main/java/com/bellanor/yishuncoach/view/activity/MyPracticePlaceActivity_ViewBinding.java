/*
 * Finds MyPracticePlaceActivity's two ImageViews (ampp_iv_tjlxc and the title bar's back icon),
 * its SwipeRefreshLayout and its RecyclerView under the given root, and writes them into the
 * activity's fields; unbind nulls them again.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class MyPracticePlaceActivity_ViewBinding implements Unbinder {
  private MyPracticePlaceActivity target;

  @UiThread
  public MyPracticePlaceActivity_ViewBinding(MyPracticePlaceActivity target) {
    // Uses the decor view as root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPracticePlaceActivity_ViewBinding(MyPracticePlaceActivity target, View source) {
    this.target = target;

    // A failed lookup aborts the constructor, so if this first id is missing none of the four
    // fields gets assigned.
    target.mIvTjlxc = Utils.findRequiredViewAsType(source, R.id.ampp_iv_tjlxc, "field 'mIvTjlxc'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titleview_iv_left_back, "field 'mIvBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPracticePlaceActivity target = this.target;
    // The null check makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTjlxc = null;
    target.mIvBack = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
