/*
 * Binds SettingActivity's title bar and its three text rows to fields with ButterKnife's Unbinder.
 * The constructor performs all four lookups once. unbind nulls the fields so the activity no
 * longer holds these views, and it may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the root of the search, so ids anywhere in the activity's layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    // Every row is a required TextView; a missing id or a different view type ends binding, and
    // the error names the field.
    target.mTvGywm = Utils.findRequiredViewAsType(source, R.id.as_tv_gywm, "field 'mTvGywm'", TextView.class);
    target.mTvJcgx = Utils.findRequiredViewAsType(source, R.id.as_tv_jcgx, "field 'mTvJcgx'", TextView.class);
    target.mTvTcdl = Utils.findRequiredViewAsType(source, R.id.as_tv_tcdl, "field 'mTvTcdl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind again throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvGywm = null;
    target.mTvJcgx = null;
    target.mTvTcdl = null;
  }
}
