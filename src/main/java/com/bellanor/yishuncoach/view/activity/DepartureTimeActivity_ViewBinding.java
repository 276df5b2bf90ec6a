/*
 * Binds the three views that DepartureTimeActivity reads into its fields, looking each one up by
 * id, and clears them again on unbind. The lookup fails if an id is missing from the layout or
 * belongs to a view of another type.
 */
package com.bellanor.yishuncoach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.widget.TitleView;

public class DepartureTimeActivity_ViewBinding implements Unbinder {
    private DepartureTimeActivity target;

    @UiThread
    public DepartureTimeActivity_ViewBinding(DepartureTimeActivity target) {
        // The one-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartureTimeActivity_ViewBinding(DepartureTimeActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
        target.mDpStartTime = Utils.findRequiredViewAsType(source,
                R.id.act_dp_start_time, "field 'mDpStartTime'", DatePicker.class);
        target.timePicker = Utils.findRequiredViewAsType(source,
                R.id.act_dp_end_time, "field 'timePicker'", TimePicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartureTimeActivity target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mDpStartTime = null;
        target.timePicker = null;

    }
}
