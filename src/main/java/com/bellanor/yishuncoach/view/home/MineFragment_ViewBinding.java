/*
 * Connects MineFragment's view fields to views inside a given source view, and later disconnects
 * them. The constructor looks up each id in source and casts it to the field's type, and unbind
 * sets every one of those fields back to null. unbind works once per instance: it clears target
 * before the fields, so a second call finds target null and throws IllegalStateException.
 */
package com.bellanor.yishuncoach.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Marked to run on the UI thread; findRequiredViewAsType throws when an id is absent from source
   * or has another type, and the quoted field name goes into that error's message.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mIvSz = Utils.findRequiredViewAsType(source, R.id.fm_iv_sz, "field 'mIvSz'", ImageView.class);
    target.mIvMessageList = Utils.findRequiredViewAsType(source, R.id.fm_iv_message, "field 'mIvMessageList'", ImageView.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.fh_iv_psy_dps, "field 'unreadLabel'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.fm_iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.fm_tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.fm_tv_dz, "field 'mTvDz'", TextView.class);
    target.mTvJlsy = Utils.findRequiredViewAsType(source, R.id.fm_tv_jlsy, "field 'mTvJlsy'", TextView.class);
    target.mLlJlsy = Utils.findRequiredViewAsType(source, R.id.fm_ll_jlsy, "field 'mLlJlsy'", LinearLayout.class);
    target.mTvWdjl = Utils.findRequiredViewAsType(source, R.id.fm_tv_wdjl, "field 'mTvWdjl'", TextView.class);
    target.mTvYyjl = Utils.findRequiredViewAsType(source, R.id.fm_tv_yyjl, "field 'mTvYyjl'", TextView.class);
    target.mTvZfdd = Utils.findRequiredViewAsType(source, R.id.fm_tv_zfdd, "field 'mTvZfdd'", TextView.class);
    target.mTvXgmm = Utils.findRequiredViewAsType(source, R.id.fm_tv_xgmm, "field 'mTvXgmm'", TextView.class);
    target.mTvWdtk = Utils.findRequiredViewAsType(source, R.id.fm_tv_wdtk, "field 'mTvWdtk'", TextView.class);
    target.mTvWdfx = Utils.findRequiredViewAsType(source, R.id.fm_tv_wdfx, "field 'mTvWdfx'", TextView.class);
    target.mTvZxkf = Utils.findRequiredViewAsType(source, R.id.fm_tv_zxkf, "field 'mTvZxkf'", TextView.class);
    target.mTvSfc = Utils.findRequiredViewAsType(source, R.id.fm_tv_sfc, "field 'mTvSfc'", TextView.class);
    target.mTvWdlxc = Utils.findRequiredViewAsType(source, R.id.fm_tv_wdlxc, "field 'mTvWdlxc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind on this instance hits the check above.
    this.target = null;

    target.mIvSz = null;
    target.mIvMessageList = null;
    target.unreadLabel = null;
    target.mIvLogo = null;
    target.mTvNick = null;
    target.mTvDz = null;
    target.mTvJlsy = null;
    target.mLlJlsy = null;
    target.mTvWdjl = null;
    target.mTvYyjl = null;
    target.mTvZfdd = null;
    target.mTvXgmm = null;
    target.mTvWdtk = null;
    target.mTvWdfx = null;
    target.mTvZxkf = null;
    target.mTvSfc = null;
    target.mTvWdlxc = null;
  }
}
