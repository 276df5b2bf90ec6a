/*
 * Renders the coach's applied practice places: a square logo, the name, a star rating, the
 * address, a distance in metres or kilometres and a status badge. The context must be an Activity,
 * since it is cast for image loading, and it is also used to resolve sizes, colours and drawables.
 * The badge is shown with a click for code 2, shown without one for code 0 and hidden for code 1.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.widget.RatingBar;

import java.util.List;

public class MyPracticePlaceAdapter extends BaseQuickAdapter<PracticeplaceApplyListModel, BaseViewHolder> {

    private Context context;

    public MyPracticePlaceAdapter(int layoutResId, List<PracticeplaceApplyListModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeplaceApplyListModel item) {
        ImageView ivLogo = helper.getView(R.id.ihp_iv_logo);
        ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
        // Both sides take the same returnHeight(300, context) value, which forces the logo square
        // whatever the layout declared.
        layoutParams.height = AppUtils.returnHeight(300, context);
        layoutParams.width = AppUtils.returnHeight(300, context);
        ivLogo.setLayoutParams(layoutParams);
        GlideUtils.loadViewHolder((Activity) context, item.getPractice_place_logo(), ivLogo);

        helper.setText(R.id.ihp_tv_place_name, item.getPractice_place_title());
        RatingBar ratingBar = helper.getView(R.id.ihp_ratingbar);
        // The star value comes as a string and is parsed to float before it reaches the custom
        // RatingBar.
        ratingBar.setStar(Float.parseFloat(item.getPractice_place_star()));
        helper.setText(R.id.ihp_tv_place_address, item.getPractice_place_address());

        // Above 1000 the distance is divided as a double and passed to keepADemicalOfDouble before
        // "Km" is appended, so 2500 becomes 2.5 before formatting. Exactly 1000 falls to the else
        // branch and shows "距离1000m".
        if (item.getPractice_place_distance() > 1000) {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", AppUtils.keepADemicalOfDouble((double) item.getPractice_place_distance() / 1000), "Km"));
        } else {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", String.valueOf(item.getPractice_place_distance()), "m"));
        }

        // Code 1 hides the badge with GONE, so the row's layout closes the gap that the badge
        // used.
        TextView tvStatus = helper.getView(R.id.ihpp_tv_status);
        //0等待中 1通过 2不通过
        if (item.getPractice_place_audit_status() == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.shenhe);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_267ECF));
            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_trans_267ecf_stroke_60));
        } else if (item.getPractice_place_audit_status() == 1) {
            tvStatus.setVisibility(View.GONE);
        } else if (item.getPractice_place_audit_status() == 2) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.sbyy);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_shape_60));
            // Only rejected places register the badge as a child click, so the hosting screen gets
            // badge taps only from those rows.
            helper.addOnClickListener(R.id.ihpp_tv_status);
        }
    }
}
