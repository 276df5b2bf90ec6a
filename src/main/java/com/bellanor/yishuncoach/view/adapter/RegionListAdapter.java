/*
 * Shows each region's name in the tv_name view of the layout passed in, one row per region.
 */
package com.bellanor.yishuncoach.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;

import java.util.List;

public class RegionListAdapter extends BaseQuickAdapter<RegionListModel, BaseViewHolder> {

    public RegionListAdapter(int layoutResId, List<RegionListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionListModel item) {
        helper.setText(R.id.tv_name, item.getRegion_name());
    }
}
