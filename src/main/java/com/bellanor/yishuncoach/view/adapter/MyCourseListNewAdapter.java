/*
 * Binds one course per row of a single layout, showing title, student count, price with a grey
 * publish time, and an audit badge. It fills the same view ids as the course rows of the
 * two-layout course list, but reads each value directly from the item.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;

import java.util.List;

public class MyCourseListNewAdapter extends BaseQuickAdapter<MyCourseListNewModel, BaseViewHolder> {

    private Context context;

    public MyCourseListNewAdapter(int layoutResId, List<MyCourseListNewModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The annotation covers the API 16 setBackground calls on the badge.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, MyCourseListNewModel item) {
        helper.setText(R.id.imclt_tv_course_title, item.getCoach_course_title());
        helper.setText(R.id.imclt_tv_student_num, TextUtils.concat("学员   ", String.valueOf(item.getStudents_count())));
        // The HTML string keeps the price in the default colour and renders only the "  发布时间"
        // label and the time in #888888.
        Spanned span = Html.fromHtml(TextUtils.concat("¥ ", item.getCoach_course_price(), "<font color='#888888'>", "  发布时间", item.getCoach_course_addtime(), "</font>").toString());
        helper.setText(R.id.imclt_tv_price_time, span);
        // Code 0 sets the badge without registering a click, while codes 1 and 2 register it;
        // other codes change nothing.
        TextView tvStatus = helper.getView(R.id.imclt_tv_status);
        //0等待中 1合格 2不合格
        if (item.getCoach_course_audit() == 0) {
            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_888888_solid_5));
            tvStatus.setText(context.getResources().getString(R.string.shz));
        } else if (item.getCoach_course_audit() == 1) {
            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_267ecf_solid_5));
            tvStatus.setText(context.getResources().getString(R.string.sqxg));
            helper.addOnClickListener(R.id.imclt_tv_status);
        } else if (item.getCoach_course_audit() == 2) {
            tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_solid_5));
            tvStatus.setText(context.getResources().getString(R.string.wtg));
            helper.addOnClickListener(R.id.imclt_tv_status);
        }
    }
}
