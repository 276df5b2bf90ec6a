/*
 * Shows the coach's withdrawal records in a pull-to-refresh list that loads 20 more rows at a
 * time. Each request goes through the presenter with the coach id, token, current page and page
 * size, and the reply comes back to onGetCarryListDone, or to showError on failure. The fields
 * page, model and modelList are shared by these paths: page says which page was asked for, model
 * holds the last reply for the end-of-list check, and modelList is the adapter's own row list.
 * Refresh resets page to 1 and clears model, so the next reply replaces the rows instead of adding
 * to them.
 */
package com.bellanor.yishuncoach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.GetBankListModel;
import com.bellanor.yishuncoach.mvp.model.GetCarryListModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.WithdrawalsRecordPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.view.adapter.WithdrawalsRecordAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsRecordActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        WithdrawalsRecordContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private WithdrawalsRecordContract.Presenter mPresenter;
    WithdrawalsRecordAdapter mAdapter;
    /**
     * Page last asked for: 1 on start and refresh, raised by load-more and lowered again when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Last reply from the presenter; onLoadMoreRequested does nothing while it is null.
     */
    private PageListModel<List<GetCarryListModel>> model;
    /**
     * The same list instance is handed to the adapter, so rows change by editing it and then
     * calling notifyDataSetChanged.
     */
    private List<GetCarryListModel> modelList = new ArrayList<>();


    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.txjl);

        // The presenter is created here, before any request is made; setPresenter can still
        // replace it.
        mPresenter = new WithdrawalsRecordPresenter(this);
        //设置RecyclerView 样式
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9E9E9));
        mAdapter = new WithdrawalsRecordAdapter(this, R.layout.item_withdrawals_record, modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // First load asks for page 1 of 20 rows with the saved coach credentials; the progress
        // dialog stays up until a reply or an error dismisses it.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(20);
        mPresenter.getCarryList(params);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the 1.5 second delay, so no next-page request can start while
        // the refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                mProgress.showWithStatus(getResources().getString(R.string.loading));
                BalanceManageParams params = new BalanceManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setPage(page);
                params.setPage_size(20);
                mPresenter.getCarryList(params);

                // The spinner and load-more are restored as soon as the request is sent, not when
                // its reply arrives.
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    // Example: after page 2 arrives with is_last false, page becomes 3 and page 3
                    // is requested; on the last page the footer is switched to its end state
                    // instead.
                    if (!model.is_last()) {
                        page++;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        mPresenter.getCarryList(params);
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);

    }

    @Override
    public void showError(String msg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(msg, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            // Example: page 3 fails, page drops to 2, and the next load-more raises it back to 3;
            // a failed page 1 stays at 1.
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(WithdrawalsRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void onAddCoachBankDone(String json) {

    }

    @Override
    public void onGetBankListDone(PageListModel<List<GetBankListModel>> model) {

    }

    @Override
    public void onGetCarryListDone(PageListModel<List<GetCarryListModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Kept so that the next load-more can read is_last.
        this.model = model;
        // Page 1, from the first load or a refresh, replaces all rows; any later page is appended.
        if (1 == page) {
            modelList.clear();
        }
        modelList.addAll(this.model.getList());

        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }
}
