/*
 * Binds one user of a course to a nested row: avatar, nickname, mobile number and payment
 * description. TuitionManageAdapter creates it once per bound course and gives it that course's
 * user list as its data.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class TuitionManageInnerAdapter extends BaseQuickAdapter<TuitionManageModel.userList, BaseViewHolder> {
    private Context context;

    public TuitionManageInnerAdapter(int layoutResId, List<TuitionManageModel.userList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuitionManageModel.userList item) {
        // The context is cast to Activity, so building this adapter with any other kind of context
        // fails on the first bind.
        GlideUtils.loadCustomerViewHolder((Activity) context, item.getUser_pic(), helper.getView(R.id.itmi_iv_logo));
        helper.setText(R.id.itmi_tv_name, item.getUser_nick());
        helper.setText(R.id.itmi_tv_number, item.getUser_mobile());
        helper.setText(R.id.itmi_tv_state, item.getPay_descibe());
    }
}
