/*
 * Looks up five views of the withdraw screen under a root view and stores each one in the matching
 * field of the activity, and unbind later nulls those fields again. The one-argument constructor
 * searches the whole window, the two-argument one searches any given root, and unbind may run only
 * once per binding.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under the root or
    // the view there is of another type.
    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.fw_tv_balance, "field 'mTvBalance'", TextView.class);
    target.mEtTxje = Utils.findRequiredViewAsType(source, R.id.fw_et_txje, "field 'mEtTxje'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSbNextStep = Utils.findRequiredViewAsType(source, R.id.al_sb_next_step, "field 'mSbNextStep'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleview = null;
    target.mTvBalance = null;
    target.mEtTxje = null;
    target.mRecyclerView = null;
    target.mSbNextStep = null;
  }
}
