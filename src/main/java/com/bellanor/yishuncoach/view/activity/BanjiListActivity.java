/*
 * Pages through the class list ten rows at a time. When a row is tapped, the chosen class is
 * posted on the event bus and the screen closes. The page field and the last response (model)
 * drive paging together. loadData asks for the current page. The success callback clears the rows
 * on page 1 and otherwise appends. Load-more increments page only while the last response is not
 * is_last. A pull-to-refresh resets to page 1. Of the presenter's callbacks only the class-list
 * one and showError do anything here; the rest are empty.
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
import com.bellanor.yishuncoach.mvp.contract.PublishCourseContract;
import com.bellanor.yishuncoach.mvp.model.BanjiListModel;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.PublishCourseParams;
import com.bellanor.yishuncoach.mvp.model.StyleChargeModel;
import com.bellanor.yishuncoach.mvp.presenter.PublishCoursePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.adapter.BanjiListAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BanjiListActivity extends BaseActivity implements PublishCourseContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleview) TitleView mTitleview;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout mRefreshLayout;

    private PublishCourseContract.Presenter mPresenter;
    /**
     * Last page response; its is_last() decides whether load-more continues. It is null until the
     * first response arrives, and again from a refresh until page 1 arrives.
     */
    private PageListModel<List<BanjiListModel>> model;
    private List<BanjiListModel> mList = new ArrayList<>();
    private BanjiListAdapter mAdapter;
    /**
     * Page to request next; starts at 1 and is stepped back by showError when a later page fails.
     */
    private int page = 1;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        mTitleview.setTitle(R.string.xzbj);

        mPresenter = new PublishCoursePresenter(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9E9E9));

        mAdapter = new BanjiListAdapter(R.layout.item_textview, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Load-more is triggered by scrolling mRecyclerView to the end of the adapter's rows.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The loading HUD stays up until either the list callback or showError dismisses it.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        loadData();
    }

    private void loadData() {
        PublishCourseParams params = new PublishCourseParams();
        params.setPage(page);
        // Fixed page size: with 10 rows a page, page 3 asks for rows 21 to 30.
        params.setPage_size(10);

        mPresenter.getBanjiList(params);
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Load-more is off during the 1.5 second delay, so a scroll cannot request a page while
        // the refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                loadData();
                // The spinner stops as soon as the request is sent, not when page 1 arrives.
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
                // With no response held yet, the request is dropped and the footer is left as it
                // is.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);

                    if (!model.is_last()) {
                        page++;
                        loadData();
                    } else {
                        // On the last page the list is marked as ended, so further scrolling asks
                        // for nothing more.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String errorMsg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(PublishCourseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetBanjiInfoSuccessful(String response) {

    }

    @Override
    public void onGetBanjiListSuccessful(PageListModel<List<BanjiListModel>> banjiList) {
        AppUtils.dismissSvProgressHud(mProgress);
        model = banjiList;

        // Page 1 replaces all rows; any later page appends to them.
        if (1 == page) {
            mList.clear();
        }
        // A null response still becomes model, which makes load-more do nothing until the next
        // refresh.
        if (banjiList != null && banjiList.getList().size() > 0) {
            mList.addAll(banjiList.getList());
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onGetStyleChargeSuccessful(StyleChargeModel styleChargeModel) {

    }

    @Override
    public void onApplyPracticeplaceSuccessful(String response) {

    }

    @Override
    public void onPubCoachCourseDone(String response) {

    }

    @Override
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel editCoachCoursePageModel) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventBusModel eventBusModel = new EventBusModel();
        // Receivers tell this event apart by the class's simple name; the selected BanjiListModel
        // travels as the event's object.
        eventBusModel.setTag(BanjiListActivity.class.getSimpleName());
        eventBusModel.setObject(mList.get(position));
        EventBusUtils.sendEvent(eventBusModel);
        // The screen closes right after posting, so the chosen class is returned to the previous
        // screen only through the event.
        this.finish();
    }
}
