/*
 * Shows one list that mixes two kinds of row, course title rows and student rows, and picks the
 * layout for each item by the type it reports to the multi-item base adapter.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.MystudentsListModel;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.List;

public class HomeFragmentAdapter extends BaseMultiItemQuickAdapter<MystudentsListModel, BaseViewHolder> {
    private Context context;

    public HomeFragmentAdapter(Context context, List<MystudentsListModel> data) {
        super(data);
        this.context = context;
        // Each item type maps to its own layout, and an item whose type is registered here is
        // drawn by the matching case below.
        addItemType(MystudentsListModel.LAYOUT_ONE, R.layout.item_my_course_list_one);
        addItemType(MystudentsListModel.LAYOUT_TWO, R.layout.item_course_detail);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, MystudentsListModel item) {
        switch (helper.getItemViewType()) {
            case MystudentsListModel.LAYOUT_ONE:
                helper.setText(R.id.imlo_tv_course_title, item.getCoach_course_title());
                break;
            case MystudentsListModel.LAYOUT_TWO:
                // Student rows read everything from the nested user model, which must be present
                // on these items, and the context must be an Activity for the image load.
                GlideUtils.loadCustomerViewHolder((Activity) context, item.getUserListModel().getUser_pic(), helper.getView(R.id.itmi_iv_logo));
                helper.setText(R.id.itmi_tv_name, item.getUserListModel().getUser_nick());
                helper.setText(R.id.itmi_tv_number, item.getUserListModel().getUser_mobile());
                break;
        }
    }
}
