/*
 * Shows the title of each selectable practice place as plain text in the tv_name view of the
 * layout passed in.
 */
package com.bellanor.yishuncoach.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;

import java.util.List;

public class PracticePlaceListAdapter extends BaseQuickAdapter<GetSeletcPlaceListModel, BaseViewHolder> {

    public PracticePlaceListAdapter(int layoutResId, List<GetSeletcPlaceListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSeletcPlaceListModel item) {
        helper.setText(R.id.tv_name, item.getPractice_place_title());
    }
}
