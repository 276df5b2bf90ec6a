/*
 * Binds a course row that shows the course title and price and holds a vertical RecyclerView of
 * the course's users, filled by TuitionManageInnerAdapter. Each bind sets a new layout manager on
 * the nested list. It then creates or swaps the inner adapter, so the nested rows always belong to
 * the item being bound.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;

import java.util.List;

public class TuitionManageAdapter extends BaseQuickAdapter<TuitionManageModel, BaseViewHolder> {
    private Context context;

    /**
     * The context is handed on to every inner adapter, which casts it to Activity for image
     * loading, so it must be an Activity.
     */
    public TuitionManageAdapter(int layoutResId, List<TuitionManageModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuitionManageModel item) {
        helper.setText(R.id.itm_tv_course_title, item.getCoach_course_title());
        helper.setText(R.id.itm_tv_course_price, TextUtils.concat("¥ ", item.getCoach_course_price()));
        RecyclerView recyclerView = helper.getView(R.id.itm_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The inner adapter is created on the first bind; a later bind, as on a recycled row that
        // showed another course, swaps in one with this course's users.
        if (recyclerView.getAdapter() == null) {
            TuitionManageInnerAdapter adapter = new TuitionManageInnerAdapter(R.layout.item_tuition_manage_inner, item.getUserList(), context);
            recyclerView.setAdapter(adapter);
        } else {
            // Passing false keeps the existing inner row views and the recycled view pool for
            // reuse. That works because the old and new inner adapters use the same row layout.
            recyclerView.swapAdapter(new TuitionManageInnerAdapter(R.layout.item_tuition_manage_inner, item.getUserList(), context), false);
        }
    }
}
