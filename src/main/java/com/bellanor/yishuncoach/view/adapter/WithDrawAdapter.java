/*
 * Lists bank cards for a withdrawal as a single-choice list. The chosen row is held in the static
 * WithDrawActivity.mPosition and not in the adapter. Each bind checks the row's radio button only
 * when its layout position equals that value.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.BalanceManageModel;
import com.bellanor.yishuncoach.view.activity.WithDrawActivity;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<BalanceManageModel.list, BaseViewHolder> {
    private Context context;

    public WithDrawAdapter(int layoutResId, List<BalanceManageModel.list> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceManageModel.list item) {
        helper.setText(R.id.iwd_tv_bank_id, TextUtils.concat(item.getBank_name(), "  ", item.getCb_bankcard()));
        RadioButton radioButton = helper.getView(R.id.iwd_rb_check);
        if (WithDrawActivity.mPosition == helper.getLayoutPosition()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        // Taps on the row go to the item child click listener. After mPosition changes, the rows
        // must be rebound before the check marks move.
        helper.addOnClickListener(R.id.iwd_ll_parent);
    }
}
