/*
 * Binds CourseNewFragment's refresh layout, list and text view from the root view the caller
 * passes in, and nulls the same three fields on unbind. The ids and field names are the same as
 * those CourseFragment's binding uses.
 */
package com.bellanor.yishuncoach.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class CourseNewFragment_ViewBinding implements Unbinder {
  private CourseNewFragment target;

  @UiThread
  public CourseNewFragment_ViewBinding(CourseNewFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding here with an error that names the
    // field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvFbkc = Utils.findRequiredViewAsType(source, R.id.fc_tv_fbkc, "field 'mTvFbkc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind throws rather than clearing again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvFbkc = null;
  }
}
