/*
 * Binds ReviewFailedActivity's views to its fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so it can run only
 * after the activity's layout has been set. Each lookup uses findRequiredViewAsType, which throws
 * with the quoted field name when the id is missing or the view has another type. After unbind
 * every bound field is null, and calling unbind a second time throws.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class ReviewFailedActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private ReviewFailedActivity target;

    @UiThread
    public ReviewFailedActivity_ViewBinding(ReviewFailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewFailedActivity_ViewBinding(ReviewFailedActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when a view is missing or has
        // the wrong type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
        target.mRecyclerviewLogo = Utils.findRequiredViewAsType(source, R.id.ar_recyclerview, "field 'mRecyclerviewLogo'", RecyclerView.class);
        target.mEtZsxm = Utils.findRequiredViewAsType(source, R.id.ar_et_zsxm, "field 'mEtZsxm'", ClearableEditText.class);
        target.mIvCartz = Utils.findRequiredViewAsType(source, R.id.iv_cart_z, "field 'mIvCartz'", ImageView.class);
        target.mIvCartf = Utils.findRequiredViewAsType(source, R.id.iv_cart_f, "field 'mIvCartf'", ImageView.class);
        target.mIvCartx = Utils.findRequiredViewAsType(source, R.id.iv_cart_x, "field 'mIvCartx'", ImageView.class);
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.ar_cb_choose, "field 'mCbChoose'", CheckBox.class);
        target.mSbRegister = Utils.findRequiredViewAsType(source, R.id.al_sb_register, "field 'mSbRegister'", StatedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewFailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any later unbind call fails on the null check
        // above.
        this.target = null;

        // Each bound field is set back to null so that no view stays referenced after unbind.
        target.mTitleView = null;
        target.mRecyclerviewLogo = null;
        target.mEtZsxm = null;
        target.mIvCartz = null;
        target.mIvCartf = null;
        target.mIvCartx = null;
        target.mCbChoose = null;
        target.mSbRegister = null;
    }
}
