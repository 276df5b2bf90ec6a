/*
 * Binds each income record to one row, showing its remark, balance after the change, time and
 * amount. A positive amount is shown in red with a leading plus, and any other amount in green as
 * received; the row views match the balance detail list.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;

import java.util.List;

public class RevenueDetailsAdapter extends BaseQuickAdapter<GetReturnsDetaileModel, BaseViewHolder> {

    private Context context;

    public RevenueDetailsAdapter(Context context, int layoutResId, List<GetReturnsDetaileModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReturnsDetaileModel item) {
        // The amount view is kept as a TextView so its colour can be set per row.
        TextView textView = helper.getView(R.id.tv_price);

        helper.setText(R.id.tv_name, item.getCtr_remark());

        helper.setText(R.id.tv_balance, TextUtils.concat("余额 ", item.getCtr_s_amout()));
        helper.setText(R.id.tv_time, item.getCtr_addtime());

        // An empty amount skips parsing and falls to the green branch. For example "30" shows red
        // "+30", while "-30" shows green "-30".
        if (!TextUtils.isEmpty(item.getCtr_amout()) && Double.parseDouble(item.getCtr_amout()) > 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            textView.setText("+" + item.getCtr_amout());
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_00B504));
            textView.setText(item.getCtr_amout());
        }
    }
}
