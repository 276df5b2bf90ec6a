/*
 * Shows the coach's comments as a pull-to-refresh list that loads 20 rows per page through
 * PracticePlacePresenter. Each request builds BalanceManageParams from the stored coach id and
 * token plus mPage, and the presenter answers through onGetMyCommentDone or showError. mPage and
 * model are the shared paging state. A refresh resets them to page 1 and null, and load-more moves
 * mPage on only while the last response says more pages remain. Page 1 replaces the list contents,
 * and each later page appends to them.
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
import com.bellanor.yishuncoach.view.adapter.MyCommentAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        PracticePlaceContract.View {

    @BindView(R.id.titleview)           TitleView           mTitleview;
    @BindView(R.id.swipeLayout)         SwipeRefreshLayout  mRefreshLayout;
    @BindView(R.id.recyclerView)        RecyclerView        mRecyclerView;

    /**
     * Page number of the latest request; it starts at 1, and only showError lowers it, never below
     * 1.
     */
    private int                                mPage         = 1;
    /**
     * Latest page response. It is null before the first answer and from the start of a refresh,
     * and while null, onLoadMoreRequested sends nothing.
     */
    private PageListModel<List<GetMyCommentModel>> model;
    /**
     * This same list instance is handed to the adapter and afterwards is only cleared or appended
     * in place.
     */
    private List<GetMyCommentModel>                modelList     = new ArrayList<>();
    private MyCommentAdapter                   mAdapter;
    private PracticePlaceContract.Presenter    mPresenter;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.wdtk);

        mPresenter = new PracticePlacePresenter(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_E9E9E9));

        mAdapter = new MyCommentAdapter(this, R.layout.item_my_comment, modelList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Dismissed by onGetMyCommentDone or showError, whichever answers the request.
        mProgress.showWithStatus(getResources().getString(R.string.loading));

        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(mPage);
        params.setPage_size(20);
        mPresenter.getMyComment(params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);                                           //这里的作用是防止下拉刷新的时候还可以上拉加载
        // After 1500 ms, page 1 is requested and the refresh spinner is stopped at once, without
        // waiting for the answer. Load-more is switched back on at the same moment.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                // 请求数据
                mProgress.showWithStatus(getResources().getString(R.string.loading));

                BalanceManageParams params = new BalanceManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setPage(mPage);
                params.setPage_size(20);
                mPresenter.getMyComment(params);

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
                // A null model means page 1 is still pending, so mPage is not advanced on a
                // response that has not arrived.
                if (model != null) {
                    // Pull-to-refresh is turned back on at each load-more attempt that has a
                    // response to go by.
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {// 是否为最后一页
                        // Example: page 2 arrives with is_last false, so mPage becomes 3 and page
                        // 3 is requested; if that fails, showError sets mPage back to 2.
                        mPage = mPage + 1;
                        // 请求下一页
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(mPage);
                        params.setPage_size(20);
                        mPresenter.getMyComment(params);
                    }else {
                        // Reached when the last response was the final page, so the footer is put
                        // in its end state instead of sending a request.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String str) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (mPage > 1) {
            mPage--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel listPageListModel) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> listPageListModel) {

    }

    @Override
    public void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        // Page 1 answers, from the first load or a refresh, replace the rows; later pages append.
        if (1 == mPage) {
            modelList.clear();
        }

        // The whole page is appended. A page with no rows adds nothing, but its is_last is still
        // kept in model for the next load-more.
        modelList.addAll(model.getList());
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> listPageListModel) {

    }

    @Override
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel listPageListModel) {

    }
}
