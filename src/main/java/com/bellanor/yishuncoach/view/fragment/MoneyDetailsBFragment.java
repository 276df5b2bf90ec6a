/*
 * Shows the signed-in coach's returns-detail rows as a pageable list, 20 rows per page, with
 * trading type 2 in every request. initView sets up the list and asks the presenter for page 1,
 * and the presenter answers through onGetReturnsDetaileDone or showError. Pull-to-refresh goes
 * back to page 1 and drops the stored response. Scrolling to the end asks for the next page only
 * while the stored response is not marked as the last. The page counter, the stored response and
 * the row list are shared by these callbacks, so the response handler's choice between replacing
 * and appending rows depends on which request last moved the counter.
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

public class MoneyDetailsBFragment extends BaseFragment implements PracticePlaceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fmda_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.fmda_recyclerview)
    RecyclerView mRecyclerView;

    private PracticePlaceContract.Presenter mPresenter;

    /**
     * The last response received. Its is_last flag decides whether load-more asks for another
     * page, and while it is null load-more does nothing.
     */
    private PageListModel<List<GetReturnsDetaileModel>> model;
    /**
     * This is the page number of the most recent request, not of the last response; a failed next
     * page moves it back by one. onGetReturnsDetaileDone reads it to choose between replacing the
     * rows and appending to them.
     */
    private int page = 1;
    /**
     * The rows the adapter is given in initView. Each response clears or extends this list and
     * then notifies the adapter.
     */
    private List<GetReturnsDetaileModel> modelList = new ArrayList<>();
    MoneyDetailsAdapter mAdapter;

    /**
     * Sent as text as the trading_type of every request this screen makes.
     */
    private static final int TRADING_TYPE = 2;

    public static MoneyDetailsBFragment getInstance() {
        MoneyDetailsBFragment fragment = new MoneyDetailsBFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_money_detaila;
    }

    @Override
    public void initView(View view) {
        // The presenter is built with this fragment as its view, so results come back through the
        // callbacks below.
        mPresenter = new PracticePlacePresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyDetailsAdapter(mContext, R.layout.item_money_details, modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // This is the first request; page is still 1, so the response will replace the rows rather
        // than append to them.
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
        // Load-more stays off for the 1500 ms delay, so a next-page request cannot start while the
        // refresh is pending.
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
                // The spinner stops as soon as the request is sent, not when the rows arrive.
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
                    // Pull-to-refresh is switched back on whenever a stored response exists.
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        // Example: after page 2 arrived with is_last false, page becomes 3 and the
                        // request below asks for page 3.
                        page++;

                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        params.setTrading_type(String.valueOf(TRADING_TYPE));
                        mPresenter.getReturnsDetaile(params);
                    } else {
                        // On the last page the adapter is told that nothing more is coming, so the
                        // footer shows its end state and stops calling back.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String message) {
        // This is also reached when page 1 fails; the guard below then leaves page at 1, so the
        // counter never drops below 1.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            // Example: a failed page 3 leaves page at 2, so the retry's increment asks for page 3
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
     * This callback is not used by this screen, and neither are the other empty callbacks below.
     */
    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel model) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        // Example: with 20 rows shown, a page 2 response of 20 rows makes 40, while a refresh
        // response of 20 rows leaves 20.
        if (1 == page) {
            modelList.clear();
            // The list's child views are removed together with the rows before the adapter is
            // notified.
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
