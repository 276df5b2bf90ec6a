/*
 * Binds UserInfoActivity's title, avatar, profile text fields, edit fields and save button from
 * its window into fields, and nulls them again on unbind. It follows ButterKnife's Unbinder
 * contract: one bind, then at most one unbind.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
    target.mCivImage = Utils.findRequiredViewAsType(source, R.id.au_circleimageview, "field 'mCivImage'", ImageView.class);
    // mTvZsxm is bound to the au_et_nickname view but typed as TextView, so an EditText there also
    // fits.
    target.mTvZsxm = Utils.findRequiredViewAsType(source, R.id.au_et_nickname, "field 'mTvZsxm'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.au_tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvTelNumber = Utils.findRequiredViewAsType(source, R.id.au_tv_tel_number, "field 'mTvTelNumber'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.au_tv_region, "field 'mTvRegion'", TextView.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.au_et_mail, "field 'mEtMail'", EditText.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.au_et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    target.mEtJxjj = Utils.findRequiredViewAsType(source, R.id.au_et_jxjj, "field 'mEtJxjj'", EditText.class);
    target.mSbSave = Utils.findRequiredViewAsType(source, R.id.fsp_sb_done, "field 'mSbSave'", StatedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the activity holds no views afterwards.
    target.mTitleView = null;
    target.mCivImage = null;
    target.mTvZsxm = null;
    target.mTvSex = null;
    target.mTvTelNumber = null;
    target.mTvRegion = null;
    target.mEtMail = null;
    target.mEtDetailAddress = null;
    target.mEtJxjj = null;
    target.mSbSave = null;
  }
}
