/*
 * Fills ShunFengCFragment's three text views and its StatedButton with views found by id in the
 * given layout, and nulls all four fields when unbind is called.
 */
package com.bellanor.yishuncoach.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;

public class ShunFengCFragment_ViewBinding implements Unbinder {
  private ShunFengCFragment target;

  @UiThread
  public ShunFengCFragment_ViewBinding(ShunFengCFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is not the expected type. The quoted
    // field name identifies the field in that error.
    target.mTvCfsj = Utils.findRequiredViewAsType(source, R.id.arr_tv_cfsj, "field 'mTvCfsj'", TextView.class);
    target.mTvCfd = Utils.findRequiredViewAsType(source, R.id.arr_tv_cfd, "field 'mTvCfd'", TextView.class);
    target.mTvMdd = Utils.findRequiredViewAsType(source, R.id.arr_tv_mdd, "field 'mTvMdd'", TextView.class);
    target.mSbQr = Utils.findRequiredViewAsType(source, R.id.fsc_sb_qr, "field 'mSbQr'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShunFengCFragment target = this.target;
    // Unbinding twice throws. Clearing target first means a repeated call stops here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCfsj = null;
    target.mTvCfd = null;
    target.mTvMdd = null;
    target.mSbQr = null;
  }
}
