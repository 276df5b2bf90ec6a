/*
 * Shows a coach's practice bookings as a list of date header rows and booking rows, the type of
 * each item choosing its layout. Booking rows show the student's avatar and nick, time, course and
 * place, plus two action views whose text, colours and clickability depend on the booking status.
 * Only pending bookings register the two views as child clicks, which the hosting screen handles
 * through the adapter's child-click listener. The context is cast to Activity for image loading.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetcPracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class ReservationManageAdapter extends BaseMultiItemQuickAdapter<GetcPracticeTimeListModel, BaseViewHolder> {

    private Context context;

    public ReservationManageAdapter(Context context, List<GetcPracticeTimeListModel> data) {
        super(data);
        this.context = context;
        // Header rows reuse the course list's first layout, so the date is written into that
        // layout's title view.
        addItemType(GetcPracticeTimeListModel.LAYOUT_ONE, R.layout.item_my_course_list_one);
        addItemType(GetcPracticeTimeListModel.LAYOUT_TWO, R.layout.item_reservation_manage_two);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, GetcPracticeTimeListModel item) {
        switch (helper.getItemViewType()) {

            case GetcPracticeTimeListModel.LAYOUT_ONE:
                helper.setText(R.id.imlo_tv_course_title, item.getDate());
                break;

            case GetcPracticeTimeListModel.LAYOUT_TWO:
                // Every booking field comes from this nested object, which a LAYOUT_TWO item is
                // expected to carry.
                PracticeTimeListModel.practiceTimeList practiceTimeList = item.getPracticeTimeList();
                GlideUtils.loadCustomerViewHolder((Activity) context, practiceTimeList.getUser_pic(), helper.getView(R.id.irmt_iv_logo));
                helper.setText(R.id.irmt_tv_name, practiceTimeList.getUser_nick());
                helper.setText(R.id.irmt_tv_yysj, practiceTimeList.getPractice_time());
                helper.setText(R.id.irmt_tv_sskc, practiceTimeList.getCoach_course_title());
                helper.setText(R.id.irmt_tv_lxc, practiceTimeList.getPractice_place_title());

                // Both action views are fetched on every bind because each status branch rewrites
                // their visibility, text and colours.
                TextView tvJjyy = helper.getView(R.id.irmt_tv_jjyy);
                TextView tvTyyy = helper.getView(R.id.irmt_tv_tyyy);
                // A reused holder also keeps the child clicks a pending row added: dropped here, so
                // only the pending branch makes these views clickable.
                tvJjyy.setOnClickListener(null);
                tvTyyy.setOnClickListener(null);
                //练习状态 0:预约中 1:已通过 2:已拒绝 3:已过期
                if (practiceTimeList.getPractice_order_status() == 0) {
                    //预约中
                    tvJjyy.setVisibility(View.VISIBLE);
                    tvTyyy.setVisibility(View.VISIBLE);

                    tvJjyy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_888888_solid_5));
                    tvTyyy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_solid_5));
                    // Registering both views here is the only place booking rows become clickable,
                    // after the clearing above.
                    helper.addOnClickListener(R.id.irmt_tv_jjyy);
                    helper.addOnClickListener(R.id.irmt_tv_tyyy);
                    tvJjyy.setText(R.string.jjyy);
                    tvTyyy.setText(R.string.tyyy);
                    tvJjyy.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tvTyyy.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if (practiceTimeList.getPractice_order_status() == 1) {
                    //已通过
                    tvJjyy.setVisibility(View.GONE);
                    // Accepted and refused bookings keep one view as a plain label: a white
                    // background colour replaces the earlier drawable and the text turns blue.
                    tvTyyy.setVisibility(View.VISIBLE);
                    tvJjyy.setText("");
                    tvTyyy.setText(R.string.yty);
                    tvTyyy.setTextColor(ContextCompat.getColor(context, R.color.color_267ECF));
                    tvTyyy.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (practiceTimeList.getPractice_order_status() == 2) {
                    //已拒绝
                    tvJjyy.setVisibility(View.GONE);
                    // Mirrors the accepted branch, differing only in the label string.
                    tvTyyy.setVisibility(View.VISIBLE);
                    tvJjyy.setText("");
                    tvTyyy.setText(R.string.yjj);
                    tvTyyy.setTextColor(ContextCompat.getColor(context, R.color.color_267ECF));
                    tvTyyy.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else if (practiceTimeList.getPractice_order_status() == 3) {
                    //已过期
                    tvJjyy.setVisibility(View.VISIBLE);
                    // Expired bookings show the other view instead, grey with the expired label
                    // and no click registered.
                    tvTyyy.setVisibility(View.GONE);
                    tvJjyy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_888888_solid_5));
                    tvTyyy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_solid_5));
                    tvJjyy.setText(R.string.ygq);
                    // The hidden view is still restyled, so a later bind that shows it again
                    // starts from these values; a status outside 0 to 3 changes neither view.
                    tvTyyy.setText(R.string.tyyy);
                    tvJjyy.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tvTyyy.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;

            default:
                break;
        }
    }

}
