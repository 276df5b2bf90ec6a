/*
 * Shows a mixed list in which each item picks one of two layouts by its type. Type one rows show a
 * practice place title, and type two rows show a course with its student count, price, publish
 * time and audit badge. The constructor maps both types to layouts before any bind, and convert
 * switches on the holder's view type so that only the views of that layout are touched.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.MyCourseListModel;

import java.util.List;

public class MyCourseListAdapter extends BaseMultiItemQuickAdapter<MyCourseListModel, BaseViewHolder> {

    private Context context;

    public MyCourseListAdapter(Context context, List<MyCourseListModel> data) {
        super(data);
        this.context = context;
        //获取练习场列表
        addItemType(MyCourseListModel.LAYOUT_ONE, R.layout.item_my_course_list_one);
        //获取课程列表
        addItemType(MyCourseListModel.LAYOUT_TWO, R.layout.item_my_course_list_two);
    }

    /**
     * setBackground on the badge needs API 16, and the annotation marks convert as built for that
     * level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, MyCourseListModel item) {
        switch (helper.getItemViewType()) {

            //获取练习场列表
            case MyCourseListModel.LAYOUT_ONE:
                helper.setText(R.id.imlo_tv_course_title, item.getPractice_place_title());
                break;

            //获取课程列表
            case MyCourseListModel.LAYOUT_TWO:
                // Course rows read every value from the course object nested in the item, not from
                // the item itself.
                helper.setText(R.id.imclt_tv_course_title, item.getCoachCourseList().getCoach_course_title());
                helper.setText(R.id.imclt_tv_student_num, TextUtils.concat("学员   ", String.valueOf(item.getCoachCourseList().getStudents_count())));

                // Price and publish time share one TextView, so the text is built as HTML to grey
                // only the time part. A price of "200" shows "¥ 200" followed by the grey "  发布时间"
                // label and the add time.
                Spanned span = Html.fromHtml(TextUtils.concat("¥ ", item.getCoachCourseList().getCoach_course_price(), "<font color='#888888'>", "  发布时间", item.getCoachCourseList().getCoach_course_addtime(), "</font>").toString());
                helper.setText(R.id.imclt_tv_price_time, span);
                // The badge's background and text are chosen by audit code; a code other than 0, 1
                // or 2 leaves the badge as an earlier bind of this holder set it.
                TextView tvStatus = helper.getView(R.id.imclt_tv_status);
                //0等待中 1合格 2不合格
                if (item.getCoachCourseList().getCoach_course_audit() == 0) {
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_888888_solid_5));
                    tvStatus.setText(context.getResources().getString(R.string.shz));
                } else if (item.getCoachCourseList().getCoach_course_audit() == 1) {
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_267ecf_solid_5));
                    tvStatus.setText(context.getResources().getString(R.string.sqxg));
                    // Only codes 1 and 2 register the badge as a child click, so only those rows
                    // report badge taps to the adapter's child-click listener.
                    helper.addOnClickListener(R.id.imclt_tv_status);
                } else if (item.getCoachCourseList().getCoach_course_audit() == 2) {
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ff0000_solid_5));
                    tvStatus.setText(context.getResources().getString(R.string.wtg));
                    helper.addOnClickListener(R.id.imclt_tv_status);
                }
                break;

            default:
                break;
        }
    }
}
