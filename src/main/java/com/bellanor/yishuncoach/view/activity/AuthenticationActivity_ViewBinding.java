/*
 * Binds seven views of an AuthenticationActivity (title bar, name and card text fields, save
 * button, three image views) to its fields, and clears them on unbind. The one-argument
 * constructor searches the activity's whole window. The two-argument constructor looks each id up
 * in the given view tree and casts it to the field's type. unbind nulls every field and may be
 * called only once per binding object.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The decor view is the root of the window, so any id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", ClearableEditText.class);
    target.mEdCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'mEdCard'", ClearableEditText.class);
    target.mSbSave = Utils.findRequiredViewAsType(source, R.id.al_sb_register, "field 'mSbSave'", StatedButton.class);
    target.mIvCartz = Utils.findRequiredViewAsType(source, R.id.iv_cart_z, "field 'mIvCartz'", ImageView.class);
    target.mIvCartf = Utils.findRequiredViewAsType(source, R.id.iv_cart_f, "field 'mIvCartf'", ImageView.class);
    target.mIvCartx = Utils.findRequiredViewAsType(source, R.id.iv_cart_x, "field 'mIvCartx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target is cleared before the fields, so a second unbind call sees null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEdName = null;
    target.mEdCard = null;
    target.mSbSave = null;
    target.mIvCartz = null;
    target.mIvCartf = null;
    target.mIvCartx = null;
  }
}
