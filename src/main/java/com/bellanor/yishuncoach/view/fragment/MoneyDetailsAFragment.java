/*
 * Shows a paged list of returns detail entries for the logged-in coach, asking the presenter for
 * trading type 1 in pages of 20. initView sends the first request, pull-to-refresh sends page 1
 * again, and the adapter's load-more sends the next page. Every answer comes back to
 * onGetReturnsDetaileDone, which replaces or extends modelList. The fields page and model are
 * shared by these paths, and errors come back through showError, which rolls page back and marks
 * the load as failed.
 */
package com.bellanor.yishuncoach.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.PracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.view.adapter.MoneyDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailsAFragment extends BaseFragment implements PracticePlaceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fmda_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fmda_recyclerview)
    RecyclerView mRecyclerView;

    private PracticePlaceContract.Presenter mPresenter;
    private MoneyDetailsAdapter mAdapter;
    /**
     * Number of the page last requested, moved back by one when a next page fails. A response that
     * arrives while this is 1 replaces the list. Any other value appends.
     */
    private int page = 1;
    private static final int TRADING_TYPE = 1;
    /**
     * Holds the last response received. Its is_last flag tells onLoadMoreRequested whether to ask
     * for page + 1 or to end loading.
     */
    private PageListModel<List<GetReturnsDetaileModel>> model;
    /**
     * The adapter is built on this same list object, so rows are updated by clearing and refilling
     * it and then calling notifyDataSetChanged. Reassigning the field would detach it from the
     * adapter.
     */
    private List<GetReturnsDetaileModel> modelList = new ArrayList<>();

    public static MoneyDetailsAFragment getInstance() {
        MoneyDetailsAFragment listFragment = new MoneyDetailsAFragment();
        return listFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_money_detaila;
    }

    @Override
    public void initView(View view) {
        mPresenter = new PracticePlacePresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyDetailsAdapter(mContext, R.layout.item_money_details, modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // This is the first request, and page starts at 1, so its answer clears modelList before
        // adding.
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(20);
        params.setTrading_type(String.valueOf(TRADING_TYPE));
        mPresenter.getReturnsDetaile(params);

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during the 1.5 s delay, so a scroll to the end cannot ask for a
        // next page while the refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                BalanceManageParams params = new BalanceManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setPage(page);
                params.setPage_size(20);
                params.setTrading_type(String.valueOf(TRADING_TYPE));
                mPresenter.getReturnsDetaile(params);
                // The spinner stops as soon as the request is sent, not when its answer arrives.
                // Load-more is turned back on at the same moment.
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500L);
    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    // Example: with page 2 and is_last false, page 3 is sent. Once a response has
                    // is_last true, the footer switches to its end state and no more requests are
                    // made.
                    if (!model.is_last()) {
                        page = page + 1;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        params.setTrading_type(String.valueOf(TRADING_TYPE));
                        mPresenter.getReturnsDetaile(params);
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100L);
    }

    @Override
    public void showError(String message) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * These callbacks belong to the shared contract for other screens. This fragment requests only
     * returns detail, so they are left empty.
     */
    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel model) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // The response is stored before the list update, so the next load-more reads the is_last
        // of this page.
        this.model = model;
        // Example: after a refresh, page is 1 and the 20 old rows are replaced by the new first
        // page. With page 2, the new rows follow the first 20.
        if (1 == page) {
            modelList.clear();
        }
        modelList.addAll(model.getList());
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> listPageListModel) {

    }

    @Override
    public void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> listPageListModel) {

    }

    @Override
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel model) {

    }
}
