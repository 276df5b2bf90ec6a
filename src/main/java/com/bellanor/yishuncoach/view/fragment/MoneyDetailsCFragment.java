/*
 * Lists the coach's returns-detail rows for trading type 3, loading 20 rows per page through the
 * presenter's getReturnsDetaile. initView asks for page 1, and results arrive in
 * onGetReturnsDetaileDone while failures arrive in showError. A pull-to-refresh starts over from
 * page 1 with no stored response. Reaching the end of the list requests the next page unless the
 * stored response says it was the last. The counter, the stored response and the row list are
 * shared by all of these callbacks, and the response handler clears the list only when the counter
 * reads 1.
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

public class MoneyDetailsCFragment extends BaseFragment implements PracticePlaceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fmda_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.fmda_recyclerview)
    RecyclerView mRecyclerView;

    private PracticePlaceContract.Presenter mPresenter;

    /**
     * The most recent response. A null value makes load-more a no-op, and otherwise is_last says
     * whether another page may be requested.
     */
    private PageListModel<List<GetReturnsDetaileModel>> model;
    /**
     * This is the page of the latest request, moved back by one when a next page fails. The
     * response handler compares it with 1 to decide whether to clear the rows.
     */
    private int page = 1;
    /**
     * The list passed to the adapter in initView. Responses change it and then call
     * notifyDataSetChanged.
     */
    private List<GetReturnsDetaileModel> modelList = new ArrayList<>();
    private MoneyDetailsAdapter mAdapter;

    /**
     * The trading_type that every request from this screen carries, sent as a string.
     */
    private static final int TRADING_TYPE = 3;

    public static MoneyDetailsCFragment getInstance() {
        MoneyDetailsCFragment fragment = new MoneyDetailsCFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_money_detaila;
    }

    @Override
    public void initView(View view) {
        // Creating the presenter with this view routes its results to the callbacks of this
        // fragment.
        mPresenter = new PracticePlacePresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyDetailsAdapter(mContext, R.layout.item_money_details, modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // This is the opening request; page is 1, so the handler treats the response as a fresh
        // list.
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
        // Load-more is disabled until the delayed refresh has sent its request.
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
                // The refresh indicator is hidden once the request goes out, before any rows
                // return.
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
                if (null != model) {
                    // Pull-to-refresh is enabled again each time a response is on hand.
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        // Example: with page 1 shown and is_last false, page becomes 2 and page 2
                        // is requested.
                        page++;

                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        params.setTrading_type(String.valueOf(TRADING_TYPE));
                        mPresenter.getReturnsDetaile(params);
                    } else {
                        // When the stored response was the last page, the footer switches to its
                        // end state and no further load-more calls follow.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String message) {
        // A failure of page 1 also lands here; page stays at 1 because of the guard below.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            // Example: if page 2 fails, page returns to 1, and the next load-more asks for page 2
            // again.
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This is ignored here, like the other empty contract callbacks in this class.
     */
    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel model) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        // Example: after a refresh, page is 1 and 20 old rows are replaced by the new ones; for
        // page 2, new rows are added after the existing ones.
        if (1 == page) {
            modelList.clear();
            // Child views are removed along with the rows before the adapter redraws.
            mRecyclerView.removeAllViews();
        }
        modelList.addAll(model.getList());
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> model) {

    }

    @Override
    public void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> model) {

    }

    @Override
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel model) {

    }
}
