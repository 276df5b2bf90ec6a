/*
 * Looks up the title bar and the list view of PracticePlaceListActivity and stores them in its
 * fields, using ButterKnife's Unbinder pattern. Lookup happens once, in the constructor. unbind
 * then clears the fields, and it may be called only once.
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

public class PracticePlaceListActivity_ViewBinding implements Unbinder {
  private PracticePlaceListActivity target;

  @UiThread
  public PracticePlaceListActivity_ViewBinding(PracticePlaceListActivity target) {
    // With no view given, the search starts at the activity window's decor view, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticePlaceListActivity_ViewBinding(PracticePlaceListActivity target, View source) {
    this.target = target;

    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticePlaceListActivity target = this.target;
    // A second call fails here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleview = null;
    target.mRecyclerView = null;
  }
}
