/*
 * Fills RegisterActivity's view fields from its layout and releases them again. The
 * single-argument constructor passes the window's decor view as the search root to the second
 * constructor. That constructor assigns fourteen views directly into the activity: a title view,
 * text inputs, two buttons, a RecyclerView, three image views, a text view and a checkbox. unbind
 * nulls the same fields and the held reference, and may be called only once.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The lookups stop at the first missing or mistyped view with an exception. Fields assigned
    // before it stay set and later ones stay untouched.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ar_et_sjh, "field 'mEtPhone'", ClearableEditText.class);
    target.mSbSendAuth = Utils.findRequiredViewAsType(source, R.id.ar_sb_fsyzm, "field 'mSbSendAuth'", StatedButton.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.ar_et_yzm, "field 'mEtAuthCode'", ClearableEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.ar_et_mm, "field 'mEtNewPwd'", ClearableEditText.class);
    target.mEtReNewPwd = Utils.findRequiredViewAsType(source, R.id.ar_et_qrmm, "field 'mEtReNewPwd'", ClearableEditText.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is attached.
    target.mRecyclerviewLogo = Utils.findRequiredViewAsType(source, R.id.ar_recyclerview, "field 'mRecyclerviewLogo'", RecyclerView.class);
    target.mEtZsxm = Utils.findRequiredViewAsType(source, R.id.ar_et_zsxm, "field 'mEtZsxm'", ClearableEditText.class);
    target.mIvCartz = Utils.findRequiredViewAsType(source, R.id.iv_cart_z, "field 'mIvCartz'", ImageView.class);
    target.mIvCartf = Utils.findRequiredViewAsType(source, R.id.iv_cart_f, "field 'mIvCartf'", ImageView.class);
    target.mIvCartx = Utils.findRequiredViewAsType(source, R.id.iv_cart_x, "field 'mIvCartx'", ImageView.class);
    target.mTvZcxy = Utils.findRequiredViewAsType(source, R.id.ar_tv_zcxy, "field 'mTvZcxy'", TextView.class);
    target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.ar_cb_choose, "field 'mCbChoose'", CheckBox.class);
    target.mSbRegister = Utils.findRequiredViewAsType(source, R.id.al_sb_register, "field 'mSbRegister'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throwing on a repeated call keeps a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of these fields reads null until the activity is bound again.
    target.mTitleView = null;
    target.mEtPhone = null;
    target.mSbSendAuth = null;
    target.mEtAuthCode = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;
    target.mRecyclerviewLogo = null;
    target.mEtZsxm = null;
    target.mIvCartz = null;
    target.mIvCartf = null;
    target.mIvCartx = null;
    target.mTvZcxy = null;
    target.mCbChoose = null;
    target.mSbRegister = null;
  }
}
