/*
 * Binds ReviewProgressActivity's four views to its fields by id, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. A missing view or a view of the wrong type throws with the quoted field name,
 * and a second unbind call throws.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

public class ReviewProgressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private ReviewProgressActivity target;

    @UiThread
    public ReviewProgressActivity_ViewBinding(ReviewProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewProgressActivity_ViewBinding(ReviewProgressActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.arp_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.arp_tv_reason, "field 'mTvReason'", TextView.class);
        // The submit button is bound as a StatedButton; the layout's view must be of that type.
        target.mSbSubmit = Utils.findRequiredViewAsType(source, R.id.ar_sb_zcwsj, "field 'mSbSubmit'", StatedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleView = null;
        target.mTvTitle = null;
        target.mTvReason = null;
        target.mSbSubmit = null;
    }
}
