/*
 * Shows a pageable list of coach ride entries, 10 per page, each request filtered by a start time
 * and start and end region ids held in fields. loadData builds every request from the current page
 * and filter fields, and responses arrive in onGetCoachShunfengListSuccessful while failures
 * arrive in showError. Some named events copy the filters or simply reload page 1. Pull-to-refresh
 * clears the filters and the stored response. Tapping a row's call button dials that row's mobile
 * number.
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
import com.bellanor.yishuncoach.mvp.presenter.ShunFengPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.view.activity.ReleaseRideActivity;
import com.bellanor.yishuncoach.view.activity.RideCarActivity;
import com.bellanor.yishuncoach.view.adapter.ShunFengAAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShunFengAFragment extends BaseFragment implements ShunFengContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fmda_refreshlayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.fmda_recyclerview)
    RecyclerView mRecyclerView;

    private ShunFengContract.Presenter mPresenter;

    private ShunFengAAdapter mAdapter;

    /**
     * The last response received. load-more reads is_last from it and does nothing while it is
     * null.
     */
    private PageListModel<List<CoachShunfengListModel>> model;
    private int page = 1;
    /**
     * The rows given to the adapter. Each response clears or extends this list, and the adapter is
     * then notified.
     */
    private List<CoachShunfengListModel> modelList = new ArrayList<>();

    /**
     * These filter fields are null until an event or a refresh sets them, and they are sent as
     * they stand with every request.
     */
    private String coach_shunfeng_starttime;
    private String start_region_id;
    private String end_region_id;

    public static ShunFengAFragment getInstance() {
        ShunFengAFragment fragment = new ShunFengAFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_money_detaila;
    }

    @Override
    public void initView(View view) {
        mPresenter = new ShunFengPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShunFengAAdapter(mContext, R.layout.item_coach_shun_feng, modelList, 0);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E9E9E9));
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);

        loadData();
    }

    /**
     * Reads page and the filters at the moment of the call, so callers must set them first.
     */
    private void loadData() {
        ShunFengParams params = new ShunFengParams();
        params.setCoach_shunfeng_starttime(coach_shunfeng_starttime);
        params.setStart_region_id(start_region_id);
        params.setEnd_region_id(end_region_id);
        params.setPage(page);
        params.setPage_size(10);
        mPresenter.getCoachShunfengList(params);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        // The "ProfitApp" event copies the filter values held by RideCarActivity and reloads the
        // list from page 1.
        if (TextUtils.equals("ProfitApp", event)) {
            coach_shunfeng_starttime = RideCarActivity.getCoach_shunfeng_starttime();
            start_region_id = RideCarActivity.getStart_region_id();
            end_region_id = RideCarActivity.getEnd_region_id();
            page = 1;
            loadData();
        } else if (TextUtils.equals(event, ShunFengBFragment.class.getSimpleName())) {
            page = 1;
            loadData();
        } else if (TextUtils.equals(event, ReleaseRideActivity.class.getSimpleName())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Load-more is off during the 1500 ms wait, so no next page is requested while the refresh
        // is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                // A refresh drops all filters, sending empty strings rather than the nulls the
                // fields start with.
                coach_shunfeng_starttime = "";
                start_region_id = "";
                end_region_id = "";
                loadData();
                // The spinner stops once the request is sent, not when the rows come back.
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
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        // Example: after page 1 arrived with is_last false, page becomes 2 and
                        // loadData requests page 2 with the same filters.
                        page++;
                        loadData();
                    } else {
                        // After the last page the footer shows its end state and stops calling
                        // back.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String message) {
        // A failed page 1 also arrives here; the guard below keeps page at 1.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            // Example: a failed page 3 leaves page at 2, so the next load-more asks for page 3
            // again.
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(ShunFengContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAddCoachShunfengSuccessful(String response) {

    }

    @Override
    public void onGetCoachShunfengListSuccessful(PageListModel<List<CoachShunfengListModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        // Example: an event reload sets page to 1, so its 10 rows replace the list; a page 2
        // response of 10 rows brings the list to 20.
        if (1 == page) {
            modelList.clear();
            mRecyclerView.removeAllViews();
        }
        modelList.addAll(model.getList());
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onDelCoachShunfengSuccessful(String response) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.icsf_tv_dhlx:
                // A row with an empty or null mobile number does nothing when tapped.
                if (!TextUtils.isEmpty(modelList.get(position).getCoach_shunfeng_mobile())) {
                    AppUtils.callPhone(mContext, modelList.get(position).getCoach_shunfeng_mobile());
                }
                break;
        }
    }
}
