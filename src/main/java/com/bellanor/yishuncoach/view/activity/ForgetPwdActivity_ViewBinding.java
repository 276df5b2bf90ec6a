/*
 * Looks up the seven views of the password-reset layout by id, stores them in the activity's
 * fields, and nulls those fields on unbind. Every lookup is required and typed, so a missing id or
 * a view of another class fails during binding rather than surfacing later as a null field.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, which holds the content only after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // The quoted string identifies the field in the failure message when a view is not found.
    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ar_et_sjh, "field 'mEtPhone'", ClearableEditText.class);
    target.mSbSendAuth = Utils.findRequiredViewAsType(source, R.id.ar_sb_fsyzm, "field 'mSbSendAuth'", StatedButton.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.ar_et_yzm, "field 'mEtAuthCode'", ClearableEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.ar_et_mm, "field 'mEtNewPwd'", ClearableEditText.class);
    target.mEtReNewPwd = Utils.findRequiredViewAsType(source, R.id.ar_et_qrmm, "field 'mEtReNewPwd'", ClearableEditText.class);
    target.mSbDone = Utils.findRequiredViewAsType(source, R.id.al_sb_register, "field 'mSbDone'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice.
    this.target = null;

    target.mTitleview = null;
    target.mEtPhone = null;
    target.mSbSendAuth = null;
    target.mEtAuthCode = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;
    target.mSbDone = null;
  }
}
