/*
 * Shows the coach's earnings details as a paged list with pull-to-refresh and load-more. Requests
 * go through PracticePlacePresenter.getReturnsDetaile with 20 rows per page, and each reply lands
 * in onGetReturnsDetaileDone, which replaces the rows on page 1 and appends them on later pages.
 * page and model are shared by the first load, the refresh and load-more: page is the number last
 * asked for and model is the last reply, whose is_last flag decides whether another page is asked
 * for. The progress HUD shown for the first load and for refreshes is dismissed by either the
 * reply or showError.
 */
package com.bellanor.yishuncoach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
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
import com.bellanor.yishuncoach.view.adapter.RevenueDetailsAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class RevenueDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener
        ,PracticePlaceContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PracticePlaceContract.Presenter mPresenter;
    private RevenueDetailsAdapter mAdapter;
    /**
     * Page last requested; it is reset to 1 on refresh, raised by load-more and stepped back by
     * showError.
     */
    private int page = 1;
    /**
     * Null until the first reply and again from a refresh until page 1 arrives; load-more does
     * nothing while it is null.
     */
    private PageListModel<List<GetReturnsDetaileModel>> model;
    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged.
     */
    private List<GetReturnsDetaileModel> modelList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.symx);
        mPresenter = new PracticePlacePresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_E9E9E9));
        mAdapter = new RevenueDetailsAdapter(this,R.layout.item_money_details,modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Only the first load and refreshes show the HUD; next-page requests rely on the load-more
        // footer instead.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        // Every request here uses 20 rows per page; the same size must be used everywhere, or
        // pages would overlap or skip rows.
        params.setPage_size(20);
        mPresenter.getReturnsDetaile(params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the 1500 ms delay, so a next-page request cannot overlap the
        // reload.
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
                mPresenter.getReturnsDetaile(params);
                // The spinner stops once the reload is sent; the HUD stays up until the reply or
                // an error arrives.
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
                if(model !=null){
                    mRefreshLayout.setEnabled(true);
                    // Example: after a page-2 reply with is_last false, this asks for page 3.
                    if (!model.is_last()){
                        page = page + 1;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        mPresenter.getReturnsDetaile(params);
                    }else {
                        // Marks the list as ended, so load-more no longer fires until a refresh
                        // enables it again.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String str) {
        // Every request on this screen is a list request, so each failure also steps the page back
        // and fails the footer.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            // Example: page 4 fails, page drops back to 3, and tapping the footer asks for page 4
            // again.
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel practicePlaceListModel) {

    }

    /**
     * 获取练车收益明细接口
     */
    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        // Page 1 replaces all rows; later pages append after the rows already shown.
        if(1 ==page){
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
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel practicePlaceDetailModel) {

    }
}
