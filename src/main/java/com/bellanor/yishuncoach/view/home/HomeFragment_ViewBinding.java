/*
 * Binds HomeFragment's type label, time label, edit box, refresh layout and list from the
 * fragment's root view, and nulls all five fields on unbind. Binding needs the root view, so it
 * can only happen after the fragment's layout is inflated.
 */
package com.bellanor.yishuncoach.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each of the five lookups fails at once if its id is absent from the root view or the view
    // there has a different type, and the error message names the field.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.fh_tv_type, "field 'mTvType'", TextView.class);
    target.mTvChooseTime = Utils.findRequiredViewAsType(source, R.id.fh_tv_select_time, "field 'mTvChooseTime'", TextView.class);
    target.mEtXym = Utils.findRequiredViewAsType(source, R.id.fh_et_xym, "field 'mEtXym'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvChooseTime = null;
    target.mEtXym = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
