/*
 * Shows the coach's own ride posts as a paged list with pull-to-refresh, load-more and per-row
 * delete, keeping its state in fields shared by the callbacks. loadData builds a request from the
 * UserAccount credentials and the current page, and the presenter answers through
 * onGetCoachShunfengListSuccessful or showError. A page-1 answer replaces modelList and any later
 * page appends to it. page, model and loadingMore tie refresh, load-more and failure together,
 * while position carries the clicked row from the delete click to the delete success. initView
 * must create the presenter before its closing loadData call.
 */
package com.bellanor.yishuncoach.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.ShunFengContract;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.mvp.model.ShunFengParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.ShunFengPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.activity.ReleaseRideActivity;
import com.bellanor.yishuncoach.view.adapter.ShunFengAAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShunFengBFragment extends BaseFragment implements ShunFengContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener        ,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fmda_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fmda_recyclerview)
    RecyclerView mRecyclerView;

    private ShunFengAAdapter mAdapter;
    private ShunFengContract.Presenter mPresenter;
    /**
     * One-based page number. It is reset to 1 on refresh or on a release event, raised by one per
     * load-more, and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Latest page answer, which load-more reads for is_last. It is null before the first success.
     */
    private PageListModel<List<CoachShunfengListModel>> model;
    /**
     * True while a next page is asked for, so that only its failure, and not a delete's message,
     * rolls page back.
     */
    private boolean loadingMore;
    /**
     * The same instance is given to the adapter and is never reassigned, so clear, addAll and
     * remove change what the adapter shows once it is notified.
     */
    private List<CoachShunfengListModel> modelList = new ArrayList<>();
    /**
     * Row index of the pending delete. It is set on click and read when the delete succeeds.
     */
    private int position;

    public static ShunFengBFragment getInstance() {

        ShunFengBFragment fragment = new ShunFengBFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shunfengb;
    }

    @Override
    public void initView(View view) {

        mPresenter = new ShunFengPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new ShunFengAAdapter(mContext, R.layout.item_coach_shun_feng, modelList,1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E9E9E9));
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        loadData();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 加载数据
     */
    private void loadData() {
        ShunFengParams params = new ShunFengParams();
        // Every list request sends the coach id and token with a fixed page size of 10.
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(10);
        mPresenter.getCoachShunfengList(params);
    }

    /**
     * 收到发布顺风车的事件时重新加载第一页
     *
     * @param eventType 事件类型
     */
    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // Only the event named after ReleaseRideActivity reloads. Setting page to 1 makes the
        // answer clear the old rows instead of appending to them.
        if (TextUtils.equals(eventType, ReleaseRideActivity.class.getSimpleName())) {
            page = 1;
            loadData();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more stays off for the 1.5 second delay so it can't overlap the refresh. The
        // spinner stops as soon as the request is sent, not when the answer arrives.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                loadData();
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500L);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no model yet, nothing is requested and the footer keeps waiting for the
                // page-1 answer.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    // For example, if page is 2 and is_last is false, page becomes 3 and that page
                    // is requested. On the last page the adapter is told there is no more.
                    if (!model.is_last()) {
                        page = page + 1;
                        loadingMore = true;
                        loadData();
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100L);
    }

    /**
     * 错误信息
     *
     * @param message 错误信息
     */
    @Override
    public void showError(String message) {
        // Delete success also comes through here to show its message, which is why the page
        // rollback below is guarded by loadingMore.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (loadingMore) {
            loadingMore = false;
            // The guard keeps page at 1 or above. For example, a failed page 3 drops page back to
            // 2, so the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 设置Presenter
     *
     * @param presenter Presenter
     */
    @Override
    public void setPresenter(ShunFengContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * onAddCoachShunfengSuccessful 发布顺风成功
     *
     * @param response
     */
    @Override
    public void onAddCoachShunfengSuccessful(String response) {

    }

    /**
     * onGetCoachShunfengListSuccessful 获取顺风列表成功
     *
     * @param pageModel 数据源
     */
    @Override
    public void onGetCoachShunfengListSuccessful(PageListModel<List<CoachShunfengListModel>> pageModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = pageModel;
        loadingMore = false;
        // If page is 1 after a refresh, the old rows are dropped. If page is 2, the ten new rows
        // are appended after the first ten.
        if (1 == page) {
            modelList.clear();
        }
        modelList.addAll(model.getList());
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    /**
     * onDelCoachShunfengSuccessful 删除顺风成功
     *
     * @param response
     */
    @Override
    public void onDelCoachShunfengSuccessful(String response) {
        showError(response);
        // The row is removed locally at the index saved on click, without reloading the list.
        modelList.remove(position);
        mAdapter.notifyDataSetChanged();
        // Sends an event named after this fragment so other listeners can react to the delete.
        EventBusUtils.sendEvent(ShunFengBFragment.class.getSimpleName());
    }

    /**
     * 列表view的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only a tap on the icsf_tv_dhlx child starts a delete; taps on other child views do
        // nothing.
        switch (view.getId()) {
            case R.id.icsf_tv_dhlx:
                this.position = position;
                // The progress dialog is closed in showError, which the delete success also calls.
                mProgress.showWithStatus(getResources().getString(R.string.deleting));
                ShunFengParams params = new ShunFengParams();
                params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
                params.setCoach_token(UserAccount.getCoach_token());
                // The id comes from modelList at the clicked index, so the list must still match
                // the adapter's rows.
                params.setCoach_shunfeng_id(String.valueOf(modelList.get(position).getCoach_shunfeng_id()));
                mPresenter.delCoachShunfeng(params);
                break;
        }
    }
}
