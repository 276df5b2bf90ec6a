/*
 * Lists the coach's courses twenty to a page with pull-to-refresh and load-more, and opens a
 * course's detail, publish or audit-failed screen from a row. Four places send the list request
 * for the current page: initWidget for the first load, onRefresh and onMessageEvent for page 1,
 * and onLoadMoreRequested for the next page. The presenter answers with onGetMyCourseListDone or
 * showError, and page, model and mList are shared by these methods. An event named after
 * PublishCourseActivity reloads page 1.
 */
package com.bellanor.yishuncoach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyCourseListContract;
import com.bellanor.yishuncoach.mvp.model.BalanceManageParams;
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyCourseListPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.MyCourseListNewAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements MyCourseListContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The last page received; load-more reads is_last from it, and refresh and the publish event
     * null it until page 1 answers.
     */
    private PageListModel<List<MyCourseListNewModel>> model;
    private MyCourseListContract.Presenter mPresenter;
    private MyCourseListNewAdapter mAdapter;
    private int page = 1;
    /**
     * The adapter's data; rows change by clearing or adding to this list and then notifying the
     * adapter.
     */
    private List<MyCourseListNewModel> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // Only the event posted under PublishCourseActivity's simple name reloads; other event
        // types get the base handling alone.
        if (TextUtils.equals(PublishCourseActivity.class.getSimpleName(), eventType)) {
            page = 1;
            // Until page 1 arrives, load-more waits for it instead of asking with the old model.
            model = null;
            // Unlike refresh, this reload shows no spinner and leaves load-more enabled.
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(20);
            mPresenter.getMyCourseList(params);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.kc);
        mPresenter = new MyCourseListPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        /* 设置布局的方式*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(CourseActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        // mList is handed over here, and the click listeners set below report row positions that
        // index this list.
        mAdapter = new MyCourseListNewAdapter(R.layout.item_my_course_list_two, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(20);
        // The first page is requested with no HUD shown and page at its initial value of 1.
        mPresenter.getMyCourseList(params);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showError(String str) {
        // Unlike the place list, every failure here steps page back and marks the footer failed,
        // even a page-1 failure; page stays at 1 or above, e.g. a failed page 2 leaves page at 1.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(MyCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> response) {
        AppUtils.dismissSvProgressHud(mProgress);
        model = response;
        // Page 1 clears mList before appending; a null or empty response adds nothing, and the
        // adapter is told either way, so an emptied page 1 shows no stale rows.
        if (1 == page) {
            mList.clear();
        }
        if (response != null && response.getList().size() > 0) {
            mList.addAll(model.getList());
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onPubCoachCourseDone(String response) {

    }

    @Override
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel response) {

    }

    @Override
    public void onGetSeletcPlaceListDone(PageListModel<List<GetSeletcPlaceListModel>> response) {

    }

    @Override
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> response) {

    }

    @Override
    public void onCoachConfirmApplyDone(String response) {

    }

    @Override
    public void onRefresh() {
        // Load-more is off during the 1.5 s delay so a footer request cannot advance page while
        // the refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                /* 清空原本数据，重新加载数据*/
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                BalanceManageParams params = new BalanceManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setPage(page);
                params.setPage_size(20);
                mPresenter.getMyCourseList(params);
                // The spinner stops as soon as the request is sent, before its answer arrives.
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
                // Nothing is requested while model is null, that is between a page-1 reload and
                // its answer.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        /* 页码加一*/
                        page = page + 1;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        mPresenter.getMyCourseList(params);
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            // i is the row's position in mList, and the status view is the one child view handled.
            case R.id.imclt_tv_status:
                Bundle bundle = new Bundle();
                /* 1:没有发布   2:审核中（未通过）*/
                bundle.putString("ProfitApp_MSG", String.valueOf(mList.get(i).getCoach_course_audit_id()));
                // Audit value 1 opens PublishCourseActivity and 2 opens AuditFailedActivity, both
                // given the audit id under "ProfitApp_MSG"; any other value does nothing.
                if (mList.get(i).getCoach_course_audit() == 1) {
                    IntentUtils.gotoActivity(CourseActivity.this, PublishCourseActivity.class, bundle);
                } else if (mList.get(i).getCoach_course_audit() == 2) {
                    IntentUtils.gotoActivity(CourseActivity.this, AuditFailedActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The detail screen gets the audit id under "ProfitApp_MSG" and the course id under
        // "ProfitApp", both as strings.
        Bundle bundle = new Bundle();
        bundle.putString("ProfitApp_MSG", String.valueOf(mList.get(i).getCoach_course_audit_id()));
        bundle.putString("ProfitApp", String.valueOf(mList.get(i).getCoach_course_id()));
        IntentUtils.gotoActivity(this, CourseDetailActivity.class, bundle);
    }
}
