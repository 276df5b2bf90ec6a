/*
 * Binds the title, the reason text and the reapply button of ReasonFailureActivity's layout into
 * its fields, and clears them on unbind. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor does the lookups, and each one throws if the id is
 * missing or the view is of another class.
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

public class ReasonFailureActivity_ViewBinding implements Unbinder {
  private ReasonFailureActivity target;

  @UiThread
  public ReasonFailureActivity_ViewBinding(ReasonFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonFailureActivity_ViewBinding(ReasonFailureActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.arf_tv_reason, "field 'mTvReason'", TextView.class);
    target.mSbCxsq = Utils.findRequiredViewAsType(source, R.id.arf_sb_cxsq, "field 'mSbCxsq'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonFailureActivity target = this.target;
    // unbind may run only once: the held reference being null marks a second call, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvReason = null;
    target.mSbCxsq = null;
  }
}
