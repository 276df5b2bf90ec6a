/*
 * Loads the list of banks once and lets the user pick one. The pick is posted on the event bus
 * under BindBankCardActivity.BANK_TAG and the screen closes. The list arrives through
 * WithdrawalsRecordPresenter's getBankList. The carry-list and add-bank callbacks of the same
 * contract are empty here.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.WithdrawalsRecordContract;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawalsRecordPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.adapter.BankListAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity implements WithdrawalsRecordContract.View {

    @BindView(R.id.titleview) TitleView mTitleview;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private WithdrawalsRecordContract.Presenter mPresenter;

    /**
     * The adapter is given this same list object; it is only appended to, by onGetBankListDone.
     */
    private List<GetBankListModel> bankModelList = new ArrayList<>();
    private BankListAdapter bankListAdapter;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        mTitleview.setTitle(R.string.bind_xzyh);

        mPresenter = new WithdrawalsRecordPresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        bankListAdapter = new BankListAdapter(R.layout.item_textview, bankModelList);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusModel eventBusModel = new EventBusModel();
                // BindBankCardActivity.BANK_TAG labels the event as a bank choice; the chosen
                // GetBankListModel goes along as the event's object.
                eventBusModel.setTag(BindBankCardActivity.BANK_TAG);
                eventBusModel.setObject(bankModelList.get(position));
                EventBusUtils.sendEvent(eventBusModel);
                BankListActivity.this.finish();
            }
        });
        mRecyclerView.setAdapter(bankListAdapter);

        // The HUD is dismissed by showError or onGetBankListDone, whichever answers.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        mPresenter.getBankList();
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void showError(String errorMsg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(WithdrawalsRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetCarryListDone(PageListModel<List<GetCarryListModel>> carryList) {

    }

    @Override
    public void onAddCoachBankDone(String response) {

    }

    @Override
    public void onGetBankListDone(PageListModel<List<GetBankListModel>> getBankList) {
        AppUtils.dismissSvProgressHud(mProgress);
        // A null or empty bank list only dismisses the HUD, which leaves the screen with no rows.
        if (getBankList.getList() != null && getBankList.getList().size() > 0) {
            // Rows are appended, not replaced; this is correct here because the list is requested
            // only once, in initWidget.
            bankModelList.addAll(getBankList.getList());
            bankListAdapter.notifyDataSetChanged();
        }
    }
}
