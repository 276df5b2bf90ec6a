/*
 * Binds ChangePasswordActivity's title, three password fields and done button to their views by
 * id, and nulls them on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails
 * immediately on a missing id or a mismatched view type. A binding can be unbound only once.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mEdJmm = Utils.findRequiredViewAsType(source, R.id.ed_jmm, "field 'mEdJmm'", ClearableEditText.class);
    target.mEdXmm = Utils.findRequiredViewAsType(source, R.id.ed_xmm, "field 'mEdXmm'", ClearableEditText.class);
    target.mEdQrmm = Utils.findRequiredViewAsType(source, R.id.ed_qrmm, "field 'mEdQrmm'", ClearableEditText.class);
    target.mSbDone = Utils.findRequiredViewAsType(source, R.id.fcp_sb_ok, "field 'mSbDone'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Throws on a repeated unbind, because target is nulled by the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity once unbinding is done.
    target.mTitleview = null;
    target.mEdJmm = null;
    target.mEdXmm = null;
    target.mEdQrmm = null;
    target.mSbDone = null;
  }
}
