/*
 * Binds each balance-change record to one row of the layout passed in, showing its remark, a "余额"
 * balance line, its time and a signed, coloured amount. convert runs on every bind of a recycled
 * holder, so each of these views is rewritten each time.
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

public class MoneyDetailsAdapter extends BaseQuickAdapter<GetReturnsDetaileModel, BaseViewHolder> {

    private Context context;

    public MoneyDetailsAdapter(Context context, int layoutResId, List<GetReturnsDetaileModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReturnsDetaileModel item) {
        // Only the amount view is fetched, because its text colour changes per row while the other
        // fields need only text.
        TextView textView = helper.getView(R.id.tv_price);

        helper.setText(R.id.tv_name, item.getCtr_remark());

        helper.setText(R.id.tv_balance, TextUtils.concat("余额 ", item.getCtr_s_amout()));
        helper.setText(R.id.tv_time, item.getCtr_addtime());

        // The empty check runs first, so an empty amount goes to the green branch without reaching
        // parseDouble. For example "12.5" shows red as "+12.5", while "0" or "-3" stays green and
        // is shown as given.
        if (!TextUtils.isEmpty(item.getCtr_amout()) && Double.parseDouble(item.getCtr_amout()) > 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            textView.setText("+" + item.getCtr_amout());
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_00B504));
            textView.setText(item.getCtr_amout());
        }
    }
}
