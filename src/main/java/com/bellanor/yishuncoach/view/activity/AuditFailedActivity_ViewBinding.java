/*
 * Butter Knife binding for AuditFailedActivity: the constructor assigns the title view, two text
 * views and the submit button from the given root, failing with an exception if any id is missing
 * or has another type, and unbind nulls them again.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class AuditFailedActivity_ViewBinding implements Unbinder {
  private AuditFailedActivity target;

  @UiThread
  public AuditFailedActivity_ViewBinding(AuditFailedActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFailedActivity_ViewBinding(AuditFailedActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.arp_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.arp_tv_reason, "field 'mTvReason'", TextView.class);
    target.mSbSubmit = Utils.findRequiredViewAsType(source, R.id.ar_sb_zcwsj, "field 'mSbSubmit'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFailedActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvTitle = null;
    target.mTvReason = null;
    target.mSbSubmit = null;
  }
}
