/*
 * Connects LoginActivity's title view, account and password ClearableEditText inputs,
 * forgot-password text and login button to its fields, and clears all five on unbind. The lookups
 * happen in the two-argument constructor; the one-argument form only passes the decor view. After
 * unbind the activity's fields are null, so no view access can follow it.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.al_et_yhm, "field 'mEtAccount'", ClearableEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.al_et_mm, "field 'mEtPwd'", ClearableEditText.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.al_tv_wjmm, "field 'mTvForgetPwd'", TextView.class);
    // The login id must hold a StatedButton; a plain Button under al_sb_login fails the type check
    // with an IllegalStateException.
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.al_sb_login, "field 'mLogin'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Only the first unbind succeeds; a second one finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvForgetPwd = null;
    target.mLogin = null;
  }
}
