/*
 * Shows the students of one course, each row with the student's picture loaded through GlideUtils,
 * nickname and mobile number.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<GetMyCourseDetailModel.courseDetail.studentList, BaseViewHolder> {
    private Context context;

    public CourseDetailAdapter(int layoutResId, List<GetMyCourseDetailModel.courseDetail.studentList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCourseDetailModel.courseDetail.studentList item) {
        // The stored context is cast to Activity for the image load, so this adapter must be built
        // with an Activity context.
        GlideUtils.loadCustomerViewHolder((Activity) context, item.getUser_pic(), helper.getView(R.id.itmi_iv_logo));
        helper.setText(R.id.itmi_tv_name, item.getUser_nick());
        helper.setText(R.id.itmi_tv_number, item.getUser_mobile());
    }
}
