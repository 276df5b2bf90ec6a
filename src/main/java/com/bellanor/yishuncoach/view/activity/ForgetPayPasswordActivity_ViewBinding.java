/*
 * Wires the activity's seven view fields to views found by id under a root view, and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of these ids, or holds a
 * view of another type, fails at bind time instead of leaving a null field.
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

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private ForgetPayPasswordActivity target;

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    // With no root given, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing.
    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", ClearableEditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", ClearableEditText.class);
    target.mEdMm = Utils.findRequiredViewAsType(source, R.id.ed_mm, "field 'mEdMm'", ClearableEditText.class);
    target.mEdQrmm = Utils.findRequiredViewAsType(source, R.id.ed_qrmm, "field 'mEdQrmm'", ClearableEditText.class);
    target.mSbSendAuth = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mSbSendAuth'", StatedButton.class);
    target.mSbDone = Utils.findRequiredViewAsType(source, R.id.ffpp_sb_done, "field 'mSbDone'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleview = null;
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mEdMm = null;
    target.mEdQrmm = null;
    target.mSbSendAuth = null;
    target.mSbDone = null;
  }
}
