/*
 * Binds CertificationManageActivity's three @BindView fields to their views by id and nulls them
 * on unbind. Lookups use ButterKnife's findRequiredViewAsType, so a missing id or a wrong view
 * type fails at bind time rather than later. The binding keeps its target only until unbind, which
 * may be called once.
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

public class CertificationManageActivity_ViewBinding implements Unbinder {
  private CertificationManageActivity target;

  @UiThread
  public CertificationManageActivity_ViewBinding(CertificationManageActivity target) {
    // Using the decor view as the root lets the lookup search the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationManageActivity_ViewBinding(CertificationManageActivity target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mTvSfrz = Utils.findRequiredViewAsType(source, R.id.acm_tv_sfrz, "field 'mTvSfrz'", TextView.class);
    target.mTvPhoneAuth = Utils.findRequiredViewAsType(source, R.id.acm_tv_sjrz, "field 'mTvPhoneAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationManageActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvSfrz = null;
    target.mTvPhoneAuth = null;
  }
}
