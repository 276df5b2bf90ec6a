/*
 * Wires each @BindView field of BindBankCardActivity to its view by id and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches any given root. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which fails fast when an id is absent or the view has another type. Unbind may run only once per
 * binding.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleview'", TitleView.class);
    target.edYhkh = Utils.findRequiredViewAsType(source, R.id.ed_yhkh, "field 'edYhkh'", ClearableEditText.class);
    target.edFwwd = Utils.findRequiredViewAsType(source, R.id.ed_fwwd, "field 'edFwwd'", ClearableEditText.class);
    target.edCkr = Utils.findRequiredViewAsType(source, R.id.ed_ckr, "field 'edCkr'", ClearableEditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, R.id.ed_sfz, "field 'edSfz'", ClearableEditText.class);
    target.edSjh = Utils.findRequiredViewAsType(source, R.id.ed_sjh, "field 'edSjh'", ClearableEditText.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.al_sb_sure, "field 'tvOk'", StatedButton.class);
    target.llYh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'llYh'", LinearLayout.class);
    target.ivYh = Utils.findRequiredViewAsType(source, R.id.iv_yh, "field 'ivYh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views after unbinding.
    target.mTitleview = null;
    target.edYhkh = null;
    target.edFwwd = null;
    target.edCkr = null;
    target.edSfz = null;
    target.edSjh = null;
    target.tvYh = null;
    target.tvAddress = null;
    target.tvOk = null;
    target.llYh = null;
    target.ivYh = null;
  }
}
