/*
 * Lets the user pick a region by walking down a hierarchy one list at a time. initWidget loads the
 * first list through the presenter; each tapped row asks the presenter for that row's children and
 * appends its name to a space-separated path. onGetRegionListDone either replaces the list with
 * the children or, when none come back after a tap, treats the tapped region as the final choice,
 * posts it on the event bus and closes the screen. showError undoes the path step of the failed
 * tap.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.AddressListContract;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.presenter.AddressListPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.adapter.RegionListAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 *  desc: 地区选择   省市区选择
 */
public class AddressListActivity extends BaseActivity implements AddressListContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RegionListAdapter regionListAdapter;
    private AddressListContract.Presenter mPresenter;
    private List<RegionListModel> regionModelList = new ArrayList<>();
    private RegionListModel regionModel;
    private int level = 1;
    private String name; //已选择的各级地区名称
    /**
     * Name of the most recently tapped region alone, sent as the event's data next to the full
     * path.
     */
    private String regionAddress;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.choose_region);

        mPresenter = new AddressListPresenter(this);

        initAdapter();

        mProgress.showWithStatus(getResources().getString(R.string.loading));
        // The first request passes an empty region id; each later request passes the tapped
        // region's id.
        mPresenter.getRegionList("");
    }

    private void initAdapter() {
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        regionListAdapter = new RegionListAdapter(R.layout.item_textview, regionModelList);

        // 点击加载下一级地区
        regionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                level = level +1;
                regionModel = regionModelList.get(position);
                regionAddress = regionModelList.get(position).getRegion_name();

                if (TextUtils.isEmpty(name)){
                    name = regionModel.getRegion_name();
                }else {
                    name = name + " " + regionModel.getRegion_name();
                }

                //显示Loading...
                mProgress.showWithStatus(getResources().getString(R.string.loading));
                mPresenter.getRegionList(regionModel.getRegion_id());
            }
        });

        mRecyclerView.setAdapter(regionListAdapter);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showError(String errorMsg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg,Toast.LENGTH_SHORT);
        // The failed click's name comes off the path, so a click on a sibling does not join both.
        if (regionModel != null) {
            // Removes the last name plus its separating space: with path "广东省 深圳市" and failed
            // region "深圳市", 7 > 3 gives substring(0, 3) = "广东省"; a path holding only that name
            // becomes null.
            name = name.length() > regionModel.getRegion_name().length()
                    ? name.substring(0, name.length() - regionModel.getRegion_name().length() - 1) : null;
        }
    }

    @Override
    public void setPresenter(AddressListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetRegionListDone(PageListModel<List<RegionListModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // A non-empty list means the tapped region has children, so they replace the shown rows in
        // place; the adapter was built on this same list object, hence clear and addAll rather
        // than a new list.
        if (null != model && model.getList().size() > 0){
            if (regionModelList != null){   //清空之前列表的内容
                regionModelList.clear();
                mRecyclerView.removeAllViews();
            }
            regionModelList.addAll(model.getList());
            regionListAdapter.notifyDataSetChanged();
        }else if (regionModel != null){
            EventBusModel eventBusModel = new EventBusModel();
            if (getIntent().getExtras() != null){
                // The event's tag comes from the ProfitApp extra the caller supplied; without
                // extras no event is sent and the screen stays open.
                eventBusModel.setTag(getIntent().getExtras().getString("ProfitApp"));
                // The full path overwrites the name on the tapped model object itself, the same
                // object still held in the list.
                regionModel.setRegion_name(name);
                eventBusModel.setObject(regionModel);
                eventBusModel.setData(regionAddress);
                EventBusUtils.sendEvent(eventBusModel);
                finish();
            }
        }

    }
}
