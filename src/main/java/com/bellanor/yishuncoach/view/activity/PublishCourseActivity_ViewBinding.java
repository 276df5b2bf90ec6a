/*
 * Binds PublishCourseActivity's view fields to its layout. The constructor looks up each id in a
 * source view, the window's decor view by default, and assigns the typed result to the matching
 * field. Utils.findRequiredViewAsType fails with the field name in its message if a view is
 * missing or has the wrong type. unbind sets every field back to null and may run only once.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class PublishCourseActivity_ViewBinding implements Unbinder {
    private PublishCourseActivity target;

    @UiThread
    public PublishCourseActivity_ViewBinding(PublishCourseActivity target) {
        // The decor view contains the whole content layout, so every id can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCourseActivity_ViewBinding(PublishCourseActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name so a failure can name the field involved.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
        target.mEtKcbt = Utils.findRequiredViewAsType(source, R.id.apc_et_kcbt, "field 'mEtKcbt'", ClearableEditText.class);
        target.mTvXzlxc = Utils.findRequiredViewAsType(source, R.id.apc_tv_xzlxc, "field 'mTvXzlxc'", TextView.class);
        target.mTvJkfl = Utils.findRequiredViewAsType(source, R.id.apc_tv_jkfl, "field 'mTvJkfl'", TextView.class);
        target.mEtBmfy = Utils.findRequiredViewAsType(source, R.id.apc_et_bmfy, "field 'mEtBmfy'", ClearableEditText.class);
        target.mEtKcsm = Utils.findRequiredViewAsType(source, R.id.apc_et_kcsm, "field 'mEtKcsm'", ClearableEditText.class);
        target.mEtBmxz = Utils.findRequiredViewAsType(source, R.id.apc_et_bmxz, "field 'mEtBmxz'", ClearableEditText.class);
        target.mSbFqfw = Utils.findRequiredViewAsType(source, R.id.apc_sb_fqfw, "field 'mSbFqfw'", StatedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCourseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later call sees null and throws.
        this.target = null;

        target.mTitleView = null;
        target.mEtKcbt = null;
        target.mTvXzlxc = null;
        target.mTvJkfl = null;
        target.mEtBmfy = null;
        target.mEtKcsm = null;
        target.mEtBmxz = null;
        target.mSbFqfw = null;
    }
}
