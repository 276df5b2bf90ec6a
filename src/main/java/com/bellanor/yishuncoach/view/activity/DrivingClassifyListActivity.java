/*
 * Shows the child entries of a GetSeletcPlaceListModel passed in the intent and returns the one
 * the user taps. The model arrives as the Serializable "ProfitApp_MSG" extra, and its children are
 * copied into the adapter's list. A tap posts an EventBusModel tagged with this class's simple
 * name, carrying the chosen child as its object, and closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.adapter.DrivingClassifyListAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 驾考分类列表
 **/

public class DrivingClassifyListActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Handed to the adapter when it is created, so it is filled in place and then announced with
     * notifyDataSetChanged.
     */
    private List<GetSeletcPlaceListModel.child> classifyModelList = new ArrayList<>();
    private DrivingClassifyListAdapter classifyListAdapter;
    private GetSeletcPlaceListModel mGetSeletcPlaceListModel;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.jkfl);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置适配器
        classifyListAdapter = new DrivingClassifyListAdapter(R.layout.item_textview,classifyModelList);
        classifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusModel eventBusModel = new EventBusModel();
                eventBusModel.setTag(DrivingClassifyListActivity.class.getSimpleName());
                // The child object itself is sent, not an id; position indexes classifyModelList
                // directly.
                eventBusModel.setObject(classifyModelList.get(position));

                EventBusUtils.sendEvent(eventBusModel);

                finish();
            }
        });

        mRecyclerView.setAdapter(classifyListAdapter);

        // With no extras, or no model under the key, the list stays empty and there is nothing to
        // tap.
        if(getIntent().getExtras()!=null)
        {
            mGetSeletcPlaceListModel = (GetSeletcPlaceListModel) getIntent().getExtras().getSerializable("ProfitApp_MSG");
            if(mGetSeletcPlaceListModel != null)
            {
                classifyModelList.addAll(mGetSeletcPlaceListModel.getChild());

                //刷新
                classifyListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void widgetClick(View v) {

    }
}
