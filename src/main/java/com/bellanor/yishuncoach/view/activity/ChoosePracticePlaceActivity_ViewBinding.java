/*
 * Wires ChoosePracticePlaceActivity's finish text, back icon, list and swipe-refresh layout into
 * its fields from one root view, and nulls them on unbind. The two-argument constructor does the
 * work; the one-argument form only supplies the window's decor view as the search root. unbind
 * clears the target reference before the fields, and that is what makes a repeated call throw.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class ChoosePracticePlaceActivity_ViewBinding implements Unbinder {
  private ChoosePracticePlaceActivity target;

  @UiThread
  public ChoosePracticePlaceActivity_ViewBinding(ChoosePracticePlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePracticePlaceActivity_ViewBinding(ChoosePracticePlaceActivity target, View source) {
    this.target = target;

    target.mTvWc = Utils.findRequiredViewAsType(source, R.id.acpp_tv_wc, "field 'mTvWc'", TextView.class);
    // The back icon is found by the shared title bar's back id, not a screen-specific one, so this
    // layout must contain a view with that id and it must be an ImageView.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titleview_iv_left_back, "field 'mIvBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePracticePlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWc = null;
    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
