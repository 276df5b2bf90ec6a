/*
 * Binds the ten views of ReleaseRideActivity's layout into its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root for the second constructor,
 * which looks up each id, checks its class and assigns it. unbind drops the activity reference
 * first, then nulls each field, and throws if it is called again.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class ReleaseRideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is the only sign that unbinding has already happened.
   */
  private ReleaseRideActivity target;

  @UiThread
  public ReleaseRideActivity_ViewBinding(ReleaseRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRideActivity_ViewBinding(ReleaseRideActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    // The three picker text views are bound as plain TextViews; their click listeners are attached
    // by the activity, not here.
    target.mTvCfsj = Utils.findRequiredViewAsType(source, R.id.arr_tv_cfsj, "field 'mTvCfsj'", TextView.class);
    target.mTvCfd = Utils.findRequiredViewAsType(source, R.id.arr_tv_cfd, "field 'mTvCfd'", TextView.class);
    target.mTvMdd = Utils.findRequiredViewAsType(source, R.id.arr_tv_mdd, "field 'mTvMdd'", TextView.class);
    // Five ClearableEditText fields follow, and a layout that declares any of them as another
    // class makes its lookup throw.
    target.mEtCx = Utils.findRequiredViewAsType(source, R.id.arr_et_cx, "field 'mEtCx'", ClearableEditText.class);
    target.mEtCp = Utils.findRequiredViewAsType(source, R.id.arr_et_cp, "field 'mEtCp'", ClearableEditText.class);
    target.mEtRs = Utils.findRequiredViewAsType(source, R.id.arr_et_rs, "field 'mEtRs'", ClearableEditText.class);
    target.mEtSjh = Utils.findRequiredViewAsType(source, R.id.arr_et_sjh, "field 'mEtSjh'", ClearableEditText.class);
    target.mEtBz = Utils.findRequiredViewAsType(source, R.id.arr_et_bz, "field 'mEtBz'", ClearableEditText.class);
    target.mSbFb = Utils.findRequiredViewAsType(source, R.id.arr_sb_fb, "field 'mSbFb'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later click or event that reads a field on the activity would find
    // no view.
    target.mTitleView = null;
    target.mTvCfsj = null;
    target.mTvCfd = null;
    target.mTvMdd = null;
    target.mEtCx = null;
    target.mEtCp = null;
    target.mEtRs = null;
    target.mEtSjh = null;
    target.mEtBz = null;
    target.mSbFb = null;
  }
}
