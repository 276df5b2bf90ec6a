/*
 * Binds one withdrawal record: amount, order number, time, bank card with holder name, and a
 * status label. Status values 1, 2 and 3 each choose a string resource, and only status 2 shows
 * the row that holds the reason.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<GetCarryListModel, BaseViewHolder> {

    private Context context;

    public WithdrawalsRecordAdapter(Context context, int layoutResId, List<GetCarryListModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCarryListModel item) {
        helper.setText(R.id.tv_txje, String.valueOf(item.getCoach_carry_amount()));//提现金额
        helper.setText(R.id.tv_lsh, item.getOrderno());//流水号
        helper.setText(R.id.tv_txsj, item.getCoach_carry_addtime());//提现时间
        // Bank name and card number are joined with no space between them, and the holder name
        // follows after three spaces.
        helper.setText(R.id.tv_yhzh, TextUtils.concat(item.getBank_name(), item.getCoach_carry_bankcard(), "   ", item.getCoach_carry_real_name()));
        // The reason row is hidden on every bind before the status check. This way a recycled view
        // that last showed a status-2 record does not keep its reason visible for a status 1 or 3
        // record.
        helper.getView(R.id.iwr_ll_sbyy_parent).setVisibility(View.GONE);
        if (item.getCoach_carry_status() == 1) {
            helper.setText(R.id.tv_txzt, context.getResources().getString(R.string.wsh));//提现状态
        } else if (item.getCoach_carry_status() == 2) {
            helper.setText(R.id.tv_txzt, context.getResources().getString(R.string.shbtg));//提现状态
            helper.getView(R.id.iwr_ll_sbyy_parent).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sbyy, item.getCoach_carry_reason());
        } else if (item.getCoach_carry_status() == 3) {
            helper.setText(R.id.tv_txzt, context.getResources().getString(R.string.txcg));//提现状态
        }
    }
}
