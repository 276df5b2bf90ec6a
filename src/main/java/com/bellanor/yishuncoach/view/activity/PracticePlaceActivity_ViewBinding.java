/*
 * Binds PracticePlaceActivity's title view, audit status text, list, empty-state text and choose
 * button from one root view, and clears them on unbind. The activity's initWidget uses all five
 * fields, so this binding must run before it.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class PracticePlaceActivity_ViewBinding implements Unbinder {
  private PracticePlaceActivity target;

  @UiThread
  public PracticePlaceActivity_ViewBinding(PracticePlaceActivity target) {
    // The decor view is the root here, so the practice-place layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticePlaceActivity_ViewBinding(PracticePlaceActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    // The status text must be a TextView; the activity changes its text, color, visibility and
    // clickability after each list response.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.app_tv_status, "field 'mTvStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.app_tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mSbXzlxc = Utils.findRequiredViewAsType(source, R.id.app_sb_xzlxc, "field 'mSbXzlxc'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticePlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than repeat the clearing.
    this.target = null;

    target.mTitleView = null;
    target.mTvStatus = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mSbXzlxc = null;
  }
}
