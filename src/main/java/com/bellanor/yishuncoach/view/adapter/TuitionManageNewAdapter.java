/*
 * Shows courses and their users in one flat list by using two row layouts. A header row holds the
 * course title and price, and a user row holds avatar, nickname, mobile and payment description.
 * The constructor registers each view type with its layout, and convert fills a row according to
 * the view type of its holder. Only user rows report taps, on itmi_ll_parent, through the base
 * adapter's item child click listener.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageNewModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class TuitionManageNewAdapter extends BaseMultiItemQuickAdapter<TuitionManageNewModel, BaseViewHolder> {
    private Context context;

    public TuitionManageNewAdapter(Context context, List<TuitionManageNewModel> data) {
        super(data);
        this.context = context;
        addItemType(TuitionManageNewModel.LAYOUT_ONE, R.layout.item_tuition_manage);
        addItemType(TuitionManageNewModel.LAYOUT_TWO, R.layout.item_tuition_manage_inner);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, TuitionManageNewModel item) {
        switch (helper.getItemViewType()) {
            case TuitionManageNewModel.LAYOUT_ONE:
                helper.setText(R.id.itm_tv_course_title, item.getCoach_course_title());
                helper.setText(R.id.itm_tv_course_price, TextUtils.concat("¥ ", item.getCoach_course_price()));
                break;
            case TuitionManageNewModel.LAYOUT_TWO:
                TuitionManageModel.userList model = item.getUserList();
                // Each user row carries exactly one user from the course model. The context must
                // be an Activity because of the cast used for image loading.
                GlideUtils.loadCustomerViewHolder((Activity) context, model.getUser_pic(), helper.getView(R.id.itmi_iv_logo));
                helper.setText(R.id.itmi_tv_name, model.getUser_nick());
                helper.setText(R.id.itmi_tv_number, model.getUser_mobile());
                helper.setText(R.id.itmi_tv_state, model.getPay_descibe());
                helper.addOnClickListener(R.id.itmi_ll_parent);
                break;
        }
    }
}
