/*
 * Butter Knife binding for AddDrivingRangeActivity: the constructor looks up each annotated view
 * by id in the given root and assigns it to the activity's field, and unbind clears those fields
 * again. It must be constructed after the activity's layout is set, because every lookup is
 * required and fails with an exception when its id is absent or the view has another type. unbind
 * may run only once per binding.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.MapContainer;
import com.bellanor.yishuncoach.widget.RatingBar;

public class AddDrivingRangeActivity_ViewBinding implements Unbinder {
  private AddDrivingRangeActivity target;

  @UiThread
  public AddDrivingRangeActivity_ViewBinding(AddDrivingRangeActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDrivingRangeActivity_ViewBinding(AddDrivingRangeActivity target, View source) {
    this.target = target;

    // Each description string goes into the exception message that names the field whose view
    // could not be found or cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.aaua_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titleview_iv_left_back, "field 'mIvBack'", ImageView.class);
    target.mTvSq = Utils.findRequiredViewAsType(source, R.id.fam_tv_sq, "field 'mTvSq'", TextView.class);
    target.mEtLxcmc = Utils.findRequiredViewAsType(source, R.id.aadr_et_xlcmc, "field 'mEtLxcmc'", ClearableEditText.class);
    target.mRbLxcxj = Utils.findRequiredViewAsType(source, R.id.aadr_rb_lxcxj, "field 'mRbLxcxj'", RatingBar.class);
    target.mEtLxcjg = Utils.findRequiredViewAsType(source, R.id.aadr_et_lxcjg, "field 'mEtLxcjg'", ClearableEditText.class);
    target.mTvLxcdz = Utils.findRequiredViewAsType(source, R.id.aadr_tv_lxcdz, "field 'mTvLxcdz'", TextView.class);
    target.mEtXxdz = Utils.findRequiredViewAsType(source, R.id.aadr_et_xxdz, "field 'mEtXxdz'", ClearableEditText.class);
    target.mRvLxcbz = Utils.findRequiredViewAsType(source, R.id.aadr_rv_lxcbz, "field 'mRvLxcbz'", RecyclerView.class);
    target.mRvLxctp = Utils.findRequiredViewAsType(source, R.id.aadr_rv_lxctp, "field 'mRvLxctp'", RecyclerView.class);
    target.mRvLxcshtp = Utils.findRequiredViewAsType(source, R.id.aadr_rv_lxcshtp, "field 'mRvLxcshtp'", RecyclerView.class);
    target.mRgSfc1 = Utils.findRequiredViewAsType(source, R.id.aadr_rg_sfc1, "field 'mRgSfc1'", RadioGroup.class);
    target.mRgSfc2 = Utils.findRequiredViewAsType(source, R.id.aadr_rg_sfc2, "field 'mRgSfc2'", RadioGroup.class);
    target.mEtXlcjj = Utils.findRequiredViewAsType(source, R.id.aadr_et_xlcjj, "field 'mEtXlcjj'", ClearableEditText.class);
    target.mEtXlcjd = Utils.findRequiredViewAsType(source, R.id.aadr_tv_xlcjd, "field 'mEtXlcjd'", ClearableEditText.class);
    target.mEtXlcwd = Utils.findRequiredViewAsType(source, R.id.aadr_tv_xlcwd, "field 'mEtXlcwd'", ClearableEditText.class);
    // The map view is bound as a TextureMapView, so the layout's view with this id has to be that
    // type or a subclass.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.apo_map_container, "field 'mapContainer'", MapContainer.class);
    target.mEtSsdz = Utils.findRequiredViewAsType(source, R.id.apo_et_srdz, "field 'mEtSsdz'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDrivingRangeActivity target = this.target;
    // A second unbind call, or one made after the first cleared the target, throws here instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the activity afterwards.
    this.target = null;

    // Nulling every field releases the view references; the activity must not touch these fields
    // after unbind.
    target.mScrollView = null;
    target.mIvBack = null;
    target.mTvSq = null;
    target.mEtLxcmc = null;
    target.mRbLxcxj = null;
    target.mEtLxcjg = null;
    target.mTvLxcdz = null;
    target.mEtXxdz = null;
    target.mRvLxcbz = null;
    target.mRvLxctp = null;
    target.mRvLxcshtp = null;
    target.mRgSfc1 = null;
    target.mRgSfc2 = null;
    target.mEtXlcjj = null;
    target.mEtXlcjd = null;
    target.mEtXlcwd = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.mEtSsdz = null;
  }
}
