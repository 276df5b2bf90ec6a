/*
 * Shows a list where each row holds only the name from a BanjiListModel, written into the tv_name
 * text view of the row layout the caller passes in.
 */
package com.bellanor.yishuncoach.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;

import java.util.List;

public class BanjiListAdapter extends BaseQuickAdapter<BanjiListModel, BaseViewHolder> {
    public BanjiListAdapter(int layoutResId, List<BanjiListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanjiListModel item) {
        helper.setText(R.id.tv_name, item.getBanji_name());

    }
}
