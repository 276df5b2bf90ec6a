/*
 * Looks up the four views RideCarActivity marks with @BindView and assigns them to its fields,
 * then sets those fields back to null on unbind. The lookup happens in the constructor, so the
 * layout must already be set on the activity before this object is created.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bellanor.yishuncoach.R;

public class RideCarActivity_ViewBinding implements Unbinder {
  private RideCarActivity target;

  @UiThread
  public RideCarActivity_ViewBinding(RideCarActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideCarActivity_ViewBinding(RideCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the expected type; the
    // quoted field name appears in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titleview_iv_left_back, "field 'mIvBack'", ImageView.class);
    target.mTvFb = Utils.findRequiredViewAsType(source, R.id.fam_tv_fb, "field 'mTvFb'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvFb = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
