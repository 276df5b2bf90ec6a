/*
 * Lists practice places with a square logo, name, star rating, address and distance, in the same
 * row views as the applied-place list but without a status badge. The context is cast to Activity
 * for image loading and is used to size the logo.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.widget.RatingBar;

import java.util.List;

/**
 * Type：练习场列表
 */
public class PracticePlaceAdapter extends BaseQuickAdapter<GetPracticePlaceListModel.list, BaseViewHolder> {

    private Context context;

    public PracticePlaceAdapter(int layoutResId, List<GetPracticePlaceListModel.list> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPracticePlaceListModel.list item) {
        // The logo's layout params are rewritten on every bind, so each row gets the same square
        // size from returnHeight(300, context).
        ImageView ivLogo = helper.getView(R.id.ihp_iv_logo);
        ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
        layoutParams.height = AppUtils.returnHeight(300, context);
        layoutParams.width = AppUtils.returnHeight(300, context);
        ivLogo.setLayoutParams(layoutParams);
        GlideUtils.loadViewHolder((Activity) context, item.getPractice_place_logo(), ivLogo);

        helper.setText(R.id.ihp_tv_place_name, item.getPractice_place_title());
        RatingBar ratingBar = helper.getView(R.id.ihp_ratingbar);
        ratingBar.setStar(Float.parseFloat(item.getPractice_place_star()));
        helper.setText(R.id.ihp_tv_place_address, item.getPractice_place_address());

        // Distances above 1000 are divided by 1000 and labelled "Km", and 1000 or less is printed
        // as it is with "m", so 800 shows "距离800m".
        if (item.getPractice_place_distance() > 1000) {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", AppUtils.keepADemicalOfDouble(item.getPractice_place_distance()/1000), "Km"));
        } else {
            helper.setText(R.id.ihp_tv_distance, TextUtils.concat("距离", String.valueOf(item.getPractice_place_distance()), "m"));
        }
    }
}
