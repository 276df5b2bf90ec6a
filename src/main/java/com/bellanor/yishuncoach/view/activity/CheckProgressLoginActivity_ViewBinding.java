/*
 * Copies the login screen's title bar, account and password inputs, forgot-password text and login
 * button out of a view tree into the activity's fields, and nulls those fields on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches
 * whatever view it is handed. A binding can be unbound once: a second call finds target null and
 * throws IllegalStateException.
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

public class CheckProgressLoginActivity_ViewBinding implements Unbinder {
  private CheckProgressLoginActivity target;

  @UiThread
  public CheckProgressLoginActivity_ViewBinding(CheckProgressLoginActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckProgressLoginActivity_ViewBinding(CheckProgressLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // field name goes into that message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.al_et_yhm, "field 'mEtAccount'", ClearableEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.al_et_mm, "field 'mEtPwd'", ClearableEditText.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.al_tv_wjmm, "field 'mTvForgetPwd'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.al_sb_login, "field 'mLogin'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckProgressLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitleView = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvForgetPwd = null;
    target.mLogin = null;
  }
}
