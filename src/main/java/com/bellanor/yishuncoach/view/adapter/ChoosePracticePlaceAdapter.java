/*
 * Binds one practice place per row: a square logo, name, star rating, address and distance, plus a
 * checkbox for the place and up to two child checkboxes labelled c1 and c2. The checked states
 * come from the model, and changes the user makes are passed to three optional callbacks. The
 * owner sets these callbacks, and they receive the row position and the checkboxes so they can
 * update the model and the other boxes. The adapter itself only reads checked states from the
 * model and never writes them back.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.widget.RatingBar;

import java.util.List;

public class ChoosePracticePlaceAdapter extends BaseQuickAdapter<PracticeplaceSelectListModel, BaseViewHolder> {
    private Context context;

    public onParentCheck getmOnParentCheck() {
        return mOnParentCheck;
    }

    public void setmOnParentCheck(onParentCheck mOnParentCheck) {
        this.mOnParentCheck = mOnParentCheck;
    }

    /**
     * Each callback may stay null; its checkbox then still changes on screen, but no one is told.
     */
    private onParentCheck mOnParentCheck = null;

    public onC1Check getMonC1Check() {
        return monC1Check;
    }

    public void setMonC1Check(onC1Check monC1Check) {
        this.monC1Check = monC1Check;
    }

    private onC1Check monC1Check = null;

    public onC2Check getMonC2Check() {
        return monC2Check;
    }

    public void setMonC2Check(onC2Check monC2Check) {
        this.monC2Check = monC2Check;
    }

    private onC2Check monC2Check = null;

    public ChoosePracticePlaceAdapter(int layoutResId, List<PracticeplaceSelectListModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PracticeplaceSelectListModel item) {
        ImageView ivLogo = helper.getView(R.id.ihp_iv_logo);
        ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
        // Width and height both come from returnHeight with the same input, so the logo is square.
        layoutParams.height = AppUtils.returnHeight(300, context);
        layoutParams.width = AppUtils.returnHeight(300, context);
        ivLogo.setLayoutParams(layoutParams);
        // The cast requires the context passed to the constructor to be an Activity.
        GlideUtils.loadViewHolder((Activity) context, item.getPractice_place_logo(), ivLogo);
        helper.setText(R.id.ihp_tv_place_name, item.getPractice_place_title());
        RatingBar ratingBar = helper.getView(R.id.ihp_ratingbar);
        // The star value arrives as text; a value that is not a number makes parseFloat throw, and
        // the row fails to bind.
        ratingBar.setStar(Float.parseFloat(item.getPractice_place_star()));
        helper.setText(R.id.ihp_tv_place_address, item.getPractice_place_address());
        // Example: 1500 m gives 1500/1000 = 1.5, which is passed to keepADemicalOfDouble and shown
        // with a Km unit; exactly 1000 m still takes the metre branch.
        if (item.getPractice_place_distance() > 1000) {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", AppUtils.keepADemicalOfDouble((double) item.getPractice_place_distance() / 1000), "Km"));
        } else {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", String.valueOf(item.getPractice_place_distance()), "m"));
        }
        final CheckBox parentChoose = helper.getView(R.id.icpp_cb_parent);
        final CheckBox c1 = helper.getView(R.id.icpp_cb_c1);
        final CheckBox c2 = helper.getView(R.id.icpp_cb_c2);
        // A recycled row keeps its old listeners: removed so the states set below report nothing.
        parentChoose.setOnCheckedChangeListener(null);
        c1.setOnCheckedChangeListener(null);
        c2.setOnCheckedChangeListener(null);
        parentChoose.setChecked(item.getIsParentChoose());
        // Both child boxes start hidden and are shown only when a child with exactly that name is
        // found. Children with any other name are ignored, and when a name repeats, the last
        // child's state is the one shown.
        c1.setVisibility(View.GONE);
        c2.setVisibility(View.GONE);
        for (PracticeplaceSelectListModel.child child : item.getChild()) {
            if (TextUtils.equals(child.getName(), "c1")) {
                c1.setVisibility(View.VISIBLE);
                c1.setText(child.getName());
                c1.setChecked(child.getIsChildChoose());
            } else if (TextUtils.equals(child.getName(), "c2")) {
                c2.setVisibility(View.VISIBLE);
                c2.setText(child.getName());
                c2.setChecked(child.getIsChildChoose());
            }
        }

        parentChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box changes, not when the row was bound, so it
                // follows later moves of the row. c1 and c2 are passed so the receiver can change
                // them; because their listeners are already set, doing so also fires onCheckC1 or
                // onCheckC2.
                if (mOnParentCheck != null)
                    mOnParentCheck.onCheckParent(isChecked, helper.getLayoutPosition(), buttonView, c1, c2);
            }
        });

        c1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (monC1Check != null)
                    monC1Check.onCheckC1(isChecked, helper.getLayoutPosition(), c1);
            }
        });
        c2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (monC2Check != null)
                    monC2Check.onCheckC2(isChecked, helper.getLayoutPosition(), c2);
            }
        });
    }

    public interface onParentCheck {
        void onCheckParent(boolean isChecked, int position, CompoundButton buttonView,
                           CompoundButton c1, CompoundButton c2);
    }

    public interface onC1Check {
        void onCheckC1(boolean isChecked, int position, CompoundButton buttonView);
    }

    public interface onC2Check {
        void onCheckC2(boolean isChecked, int position, CompoundButton buttonView);
    }
}
