/*
 * Binds each CoachShunfengListModel to one list row: coach photo, name, car and plate, start time
 * with seat count, start and end region, and remark. The type given at construction is fixed for
 * the adapter's life and picks the text and background of the row's icsf_tv_dhlx button. That
 * button is registered as a child click, so the screen that holds the adapter handles its taps
 * through the base adapter's item child click listener.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class ShunFengAAdapter extends BaseQuickAdapter<CoachShunfengListModel, BaseViewHolder> {

    private Context context;
    private int type;

    public ShunFengAAdapter(Context context, int layoutResId, List<CoachShunfengListModel> data, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CoachShunfengListModel item) {

        // The context is cast to Activity for image loading, so the adapter must be built with an
        // Activity and not an application context.
        GlideUtils.loadCustomerViewHolder((Activity) context, item.getCoach_pic(), helper.getView(R.id.itmi_iv_logo));
        helper.setText(R.id.itmi_tv_name,item.getCoach_realname());
        helper.setText(R.id.itmi_tv_cp, TextUtils.concat(item.getCar_style_name(), "   ", item.getPlate_number()));
        helper.setText(R.id.icsf_tv_time, TextUtils.concat(item.getCoach_shunfeng_starttime(), "   ", item.getSeat_number(), "座"));
        helper.setText(R.id.icsf_tv_cfd, item.getStart_region_desc());
        helper.setText(R.id.icsf_tv_mdd, item.getEnd_region_desc());
        // A null or empty remark shows a fixed placeholder text instead. Both branches set the
        // text, so a recycled row never keeps the remark of an earlier item.
        if (TextUtils.isEmpty(item.getCoach_shunfeng_remark())) {
            helper.setText(R.id.icsf_tv_bz, "无备注");
        } else {
            helper.setText(R.id.icsf_tv_bz, item.getCoach_shunfeng_remark());
        }
        TextView tvDhlx = helper.getView(R.id.icsf_tv_dhlx);
        if (type == 0) {
            tvDhlx.setText(R.string.dhlx);
            tvDhlx.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff7e00_solid_60));
        } else {
            tvDhlx.setText(R.string.sc);
            tvDhlx.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_solid_60));
        }
        helper.addOnClickListener(R.id.icsf_tv_dhlx);
    }
}
