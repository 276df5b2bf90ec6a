/*
 * Shows a list of banks, one row per GetBankListModel, with only the bank name written into the
 * tv_name text view of the caller's row layout.
 */
package com.bellanor.yishuncoach.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<GetBankListModel, BaseViewHolder> {
    public BankListAdapter(int layoutResId, List<GetBankListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBankListModel item) {
        helper.setText(R.id.tv_name, item.getBank_name());

    }
}
