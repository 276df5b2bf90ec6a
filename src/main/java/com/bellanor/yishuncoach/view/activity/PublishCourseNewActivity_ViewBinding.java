/*
 * Binds the views of the course-publishing layout into fields of PublishCourseNewActivity and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument one. That constructor looks up eighteen views by
 * id, checks each against its declared class and assigns it straight into the activity's fields.
 * unbind may run only once after binding: it drops the held activity reference, then nulls every
 * field it set so the activity no longer points at the views.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class PublishCourseNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private PublishCourseNewActivity target;

  @UiThread
  public PublishCourseNewActivity_ViewBinding(PublishCourseNewActivity target) {
    // The activity's content must already be set, since the lookup searches the decor view's tree;
    // a missing view then fails in the delegated constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCourseNewActivity_ViewBinding(PublishCourseNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted string only names the field in that error. The fields must be at least
    // package-visible so this class can assign them directly.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mTvBj = Utils.findRequiredViewAsType(source, R.id.apcn_tv_bj, "field 'mTvBj'", TextView.class);
    target.mTvFy = Utils.findRequiredViewAsType(source, R.id.apcn_tv_fy, "field 'mTvFy'", TextView.class);
    target.mTvJlkclc = Utils.findRequiredViewAsType(source, R.id.apcn_tv_jlkclc, "field 'mTvJlkclc'", TextView.class);
    target.mTvDkkslf = Utils.findRequiredViewAsType(source, R.id.apcn_tv_dkkslf, "field 'mTvDkkslf'", TextView.class);
    target.mTvBmzl = Utils.findRequiredViewAsType(source, R.id.apcn_tv_bmzl, "field 'mTvBmzl'", TextView.class);
    target.mTvKeXzlxc1 = Utils.findRequiredViewAsType(source, R.id.apcn_tv_kexzlxcl1, "field 'mTvKeXzlxc1'", TextView.class);
    target.mTvKeXzlxc2 = Utils.findRequiredViewAsType(source, R.id.apcn_tv_kexzlxcl2, "field 'mTvKeXzlxc2'", TextView.class);
    target.mRgJkflKe = Utils.findRequiredViewAsType(source, R.id.apcn_rg_ke, "field 'mRgJkflKe'", RadioGroup.class);
    target.mTvKePxzfy = Utils.findRequiredViewAsType(source, R.id.apcn_tv_kmepxzfy, "field 'mTvKePxzfy'", TextView.class);
    target.mTvKsXzlxc1 = Utils.findRequiredViewAsType(source, R.id.apcn_tv_ksxzlxc1, "field 'mTvKsXzlxc1'", TextView.class);
    target.mTvKsXzlxc2 = Utils.findRequiredViewAsType(source, R.id.apcn_tv_ksxzlxc2, "field 'mTvKsXzlxc2'", TextView.class);
    target.mRgJkflKs = Utils.findRequiredViewAsType(source, R.id.apcn_rg_ks, "field 'mRgJkflKs'", RadioGroup.class);
    target.mTvKsPxzfy = Utils.findRequiredViewAsType(source, R.id.apcn_tv_kspxzfy, "field 'mTvKsPxzfy'", TextView.class);
    target.mRgSfdskc = Utils.findRequiredViewAsType(source, R.id.apcn_rg_sfdskc, "field 'mRgSfdskc'", RadioGroup.class);
    // The two ClearableEditText inputs and the StatedButton use custom widget classes, so the
    // class check fails if the layout declares them as another type.
    target.mEtKcsm = Utils.findRequiredViewAsType(source, R.id.apc_et_kcsm, "field 'mEtKcsm'", ClearableEditText.class);
    target.mEtBmxz = Utils.findRequiredViewAsType(source, R.id.apc_et_bmxz, "field 'mEtBmxz'", ClearableEditText.class);
    target.mSbFqfw = Utils.findRequiredViewAsType(source, R.id.apc_sb_fqfw, "field 'mSbFqfw'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCourseNewActivity target = this.target;
    // A repeated call is reported with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy; reading any of these
    // fields after this gives null.
    target.mTitleView = null;
    target.mTvBj = null;
    target.mTvFy = null;
    target.mTvJlkclc = null;
    target.mTvDkkslf = null;
    target.mTvBmzl = null;
    target.mTvKeXzlxc1 = null;
    target.mTvKeXzlxc2 = null;
    target.mRgJkflKe = null;
    target.mTvKePxzfy = null;
    target.mTvKsXzlxc1 = null;
    target.mTvKsXzlxc2 = null;
    target.mRgJkflKs = null;
    target.mTvKsPxzfy = null;
    target.mRgSfdskc = null;
    target.mEtKcsm = null;
    target.mEtBmxz = null;
    target.mSbFqfw = null;
  }
}
