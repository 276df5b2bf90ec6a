/*
 * Lists driving styles, one per child of a GetSeletcPlaceListModel, writing only the style name
 * into the tv_name view of the row layout the caller gives.
 */
package com.bellanor.yishuncoach.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;

import java.util.List;

public class DrivingClassifyListAdapter extends BaseQuickAdapter<GetSeletcPlaceListModel.child, BaseViewHolder> {
    public DrivingClassifyListAdapter(int layoutResId, List<GetSeletcPlaceListModel.child> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSeletcPlaceListModel.child item) {
        helper.setText(R.id.tv_name,item.getDriving_style_name());

    }
}
