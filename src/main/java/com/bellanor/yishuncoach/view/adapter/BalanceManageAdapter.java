/*
 * Binds one saved bank card per row: the bank name and card number, a marker that is either a red
 * default badge or a grey button to choose that card as default, and a delete button. Clicks on
 * those buttons are registered through the adapter's child-click mechanism, so whoever sets the
 * adapter's item child click listener receives them along with the row position.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;

import java.util.List;

public class BalanceManageAdapter extends BaseQuickAdapter<BalanceManageModel.list, BaseViewHolder> {
    private Context context;

    public BalanceManageAdapter(int layoutResId, List<BalanceManageModel.list> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceManageModel.list item) {
        helper.setText(R.id.ibl_tv_bank_number, TextUtils.concat(item.getBank_name(), "  ", item.getCb_bankcard()));
        TextView tvSetDefault = helper.getView(R.id.imfln_tv_set_default);
        // Only the value 1 counts as default; every other value gets the choose button and its
        // click.
        if (item.getCb_is_default() == 1) {
            tvSetDefault.setText(mContext.getResources().getString(R.string.mr));
            tvSetDefault.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvSetDefault.setBackgroundResource(R.drawable.bg_ff0000_solid_60);
            // A reused holder may still carry the listener a non-default card added.
            tvSetDefault.setOnClickListener(null);
        } else {
            tvSetDefault.setText(mContext.getResources().getString(R.string.xz));
            tvSetDefault.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
            tvSetDefault.setBackgroundResource(R.drawable.bg_888888_shape_60);
            helper.addOnClickListener(R.id.imfln_tv_set_default);
        }
        // Delete is clickable on every row, whether the card is the default or not.
        helper.addOnClickListener(R.id.imfln_tv_delete);
    }
}
