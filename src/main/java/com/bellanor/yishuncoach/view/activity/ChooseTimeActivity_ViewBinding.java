/*
 * Fills ChooseTimeActivity's title view and its start and end DatePicker fields from the layout,
 * and empties them when unbound. The activity reads both pickers when its finish action fires, so
 * both must be bound before then.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.TitleView;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
  private ChooseTimeActivity target;

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    // Uses the decor view as the root, so setContentView must already have run for the three ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mDpStartDate = Utils.findRequiredViewAsType(source, R.id.act_ct_start_date, "field 'mDpStartDate'", DatePicker.class);
    target.mDpEndDate = Utils.findRequiredViewAsType(source, R.id.act_ct_end_date, "field 'mDpEndDate'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException instead of a
    // silent repeat.
    this.target = null;

    target.mTitleView = null;
    target.mDpStartDate = null;
    target.mDpEndDate = null;
  }
}
