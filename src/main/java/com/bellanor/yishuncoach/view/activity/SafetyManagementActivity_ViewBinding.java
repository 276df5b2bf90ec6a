/*
 * Assigns the five @BindView fields of SafetyManagementActivity from its decor view when
 * constructed and sets them all to null on unbind.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.TitleView;

public class SafetyManagementActivity_ViewBinding implements Unbinder {
  private SafetyManagementActivity target;

  @UiThread
  public SafetyManagementActivity_ViewBinding(SafetyManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyManagementActivity_ViewBinding(SafetyManagementActivity target, View source) {
    this.target = target;

    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd, "field 'mPayPwd'", TextView.class);
    target.mModifyPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pay_pwd, "field 'mModifyPayPwd'", TextView.class);
    target.mModifyPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'mModifyPwd'", TextView.class);
    // mViewLine is declared as a plain View, so findRequiredView is used with no type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.fpm_view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyManagementActivity target = this.target;
    // Guards against a second unbind: target is null once the first call has cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleview = null;
    target.mPayPwd = null;
    target.mModifyPayPwd = null;
    target.mModifyPwd = null;
    target.mViewLine = null;
  }
}
