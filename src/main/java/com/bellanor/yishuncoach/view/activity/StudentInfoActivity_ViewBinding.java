/*
 * Binds the views of a StudentInfoActivity window into its fields and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a root
 * view and assigns it to the matching field of the target. unbind then nulls those same fields and
 * drops the target, so one construction is followed by at most one unbind.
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
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind uses a null value here to tell that
   * the bindings were already cleared.
   */
  private StudentInfoActivity target;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // tree can be found; the content view must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. It throws
    // IllegalStateException when the view is missing or of another type, and the quoted field text
    // only labels that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.asi_iv_user_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.asi_tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.asi_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTelePhone = Utils.findRequiredViewAsType(source, R.id.asi_tv_telephone, "field 'mTvTelePhone'", TextView.class);
    target.mTvBddh = Utils.findRequiredViewAsType(source, R.id.asi_tv_bddh, "field 'mTvBddh'", TextView.class);
    target.mTvFsxx = Utils.findRequiredViewAsType(source, R.id.asi_tv_fsxx, "field 'mTvFsxx'", TextView.class);
    // mTvBmkc is filled from the asi_tv_kcmc view; the layout id, not the field name, decides
    // which view is bound.
    target.mTvBmkc = Utils.findRequiredViewAsType(source, R.id.asi_tv_kcmc, "field 'mTvBmkc'", TextView.class);
    target.mTvBmrq = Utils.findRequiredViewAsType(source, R.id.asi_tv_bmrq, "field 'mTvBmrq'", TextView.class);
    target.mTvXfzt = Utils.findRequiredViewAsType(source, R.id.asi_tv_xfzt, "field 'mTvXfzt'", TextView.class);
    // From here, three numbered step groups are bound from icol ids. Groups one and three each
    // have a layout, a circle, one line, a title and a price, while group two has a line above and
    // a line below its circle.
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.icol_ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mTvCircleOne = Utils.findRequiredViewAsType(source, R.id.icol_circle_one, "field 'mTvCircleOne'", TextView.class);
    target.mTvLineOne = Utils.findRequiredViewAsType(source, R.id.icol_line_one, "field 'mTvLineOne'", TextView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.icol_tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvPriceOne = Utils.findRequiredViewAsType(source, R.id.icol_tv_price_one, "field 'mTvPriceOne'", TextView.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.icol_ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mTvLineTopTwo = Utils.findRequiredViewAsType(source, R.id.icol_tv_line_two_top, "field 'mTvLineTopTwo'", TextView.class);
    target.mTvCircleTwo = Utils.findRequiredViewAsType(source, R.id.icol_circle_two, "field 'mTvCircleTwo'", TextView.class);
    target.mTvLineBottomTwo = Utils.findRequiredViewAsType(source, R.id.icol_tv_line_two_bottom, "field 'mTvLineBottomTwo'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.icol_tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvPriceTwo = Utils.findRequiredViewAsType(source, R.id.icol_tv_price_two, "field 'mTvPriceTwo'", TextView.class);
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.icol_ll_three, "field 'mLlThree'", LinearLayout.class);
    target.mTvCircleThree = Utils.findRequiredViewAsType(source, R.id.icol_circle_three, "field 'mTvCircleThree'", TextView.class);
    target.mTvLineThree = Utils.findRequiredViewAsType(source, R.id.icol_tv_line_three, "field 'mTvLineThree'", TextView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.icol_tv_title_three, "field 'mTvTitleThree'", TextView.class);
    target.mTvPriceThree = Utils.findRequiredViewAsType(source, R.id.icol_tv_price_three, "field 'mTvPriceThree'", TextView.class);
    // mSbQrwc is bound to the imcl_sb_qdwckc view, so that view must be a StatedButton.
    target.mSbQrwc = Utils.findRequiredViewAsType(source, R.id.imcl_sb_qdwckc, "field 'mSbQrwc'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoActivity target = this.target;
    // A second unbind call finds target null and throws here, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call, while the local
    // copy is still used below.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views afterwards
    // and code that reads them after unbind sees null.
    target.mTitleView = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTelePhone = null;
    target.mTvBddh = null;
    target.mTvFsxx = null;
    target.mTvBmkc = null;
    target.mTvBmrq = null;
    target.mTvXfzt = null;
    target.mLlOne = null;
    target.mTvCircleOne = null;
    target.mTvLineOne = null;
    target.mTvTitleOne = null;
    target.mTvPriceOne = null;
    target.mLlTwo = null;
    target.mTvLineTopTwo = null;
    target.mTvCircleTwo = null;
    target.mTvLineBottomTwo = null;
    target.mTvTitleTwo = null;
    target.mTvPriceTwo = null;
    target.mLlThree = null;
    target.mTvCircleThree = null;
    target.mTvLineThree = null;
    target.mTvTitleThree = null;
    target.mTvPriceThree = null;
    target.mSbQrwc = null;
  }
}
