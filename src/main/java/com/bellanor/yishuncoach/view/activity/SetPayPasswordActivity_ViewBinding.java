/*
 * Assigns SetPayPasswordActivity's title view, three ClearableEditText fields and done button from
 * its decor view at construction, and sets each to null on unbind.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    // Each lookup throws if the id is absent from the layout or the view is not a
    // ClearableEditText.
    target.mEdJmm = Utils.findRequiredViewAsType(source, R.id.ed_jmm, "field 'mEdJmm'", ClearableEditText.class);
    target.mEdXmm = Utils.findRequiredViewAsType(source, R.id.ed_xmm, "field 'mEdXmm'", ClearableEditText.class);
    target.mEdQrmm = Utils.findRequiredViewAsType(source, R.id.ed_qrmm, "field 'mEdQrmm'", ClearableEditText.class);
    target.mSbDone = Utils.findRequiredViewAsType(source, R.id.fsp_sb_done, "field 'mSbDone'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleview = null;
    target.mEdJmm = null;
    target.mEdXmm = null;
    target.mEdQrmm = null;
    target.mSbDone = null;
  }
}
