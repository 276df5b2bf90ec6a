/*
 * Shows a coach's courses from MyCourseListNewModel rows, with pull-to-refresh, a load-more footer
 * and a publish button. initView asks the presenter for page 1. onGetMyCourseListDone replaces or
 * appends rows depending on the current page. onLoadMoreRequested moves page forward and showError
 * moves it back. The page and model fields tie these callbacks together: page is the number of the
 * page last asked for, and model is the latest reply, whose is_last flag load-more reads. Refresh
 * and three event strings restart at page 1, and each row's audit value decides what a tap on it
 * does.
 */
package com.bellanor.yishuncoach.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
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
import com.bellanor.yishuncoach.view.activity.AuditFailedActivity;
import com.bellanor.yishuncoach.view.activity.CourseDetailActivity;
import com.bellanor.yishuncoach.view.activity.PublishCourseActivity;
import com.bellanor.yishuncoach.view.activity.PublishCourseNewActivity;
import com.bellanor.yishuncoach.view.adapter.MyCourseListNewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 我的课程(改版)
 */

public class CourseNewFragment extends BaseFragment implements MyCourseListContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Made in initView and replaceable through setPresenter; every list request in this class goes
     * through it.
     */
    private MyCourseListContract.Presenter mPresenter;
    private MyCourseListNewAdapter mAdapter;
    /**
     * Passed to the adapter itself, so adding rows here and notifying is enough to show them;
     * click handlers index it by adapter position.
     */
    private List<MyCourseListNewModel> mList = new ArrayList<>();
    /**
     * 1-based number of the page last asked for; onGetMyCourseListDone reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Latest reply, stored even when null; set to null by refresh so load-more waits for the new
     * page 1.
     */
    private PageListModel<List<MyCourseListNewModel>> model;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fc_tv_fbkc)
    TextView mTvFbkc;

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView(View view) {
        // Created first because the first request at the end of this method goes through it.
        mPresenter = new MyCourseListPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E9E9E9));
        // Every row uses the item_my_course_list_two layout, and the adapter shares mList rather
        // than copying it.
        mAdapter = new MyCourseListNewAdapter(R.layout.item_my_course_list_two, mList, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // First request: page is still 1 here, with a page size of 20.
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(20);
        mPresenter.getMyCourseList(params);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // The fragment itself listens to the publish button, whose id widgetClick matches.
        mTvFbkc.setOnClickListener(this);
    }

    /**
     * Reloads from page 1 for three string events: PublishCourseActivity's simple name,
     * ACTION_RESERVATIONMANAGEFRAGMENT and PublishCourseNewActivity's simple name. Other events
     * only reach the base class. Because page is 1, the reply clears mList before adding rows.
     */
    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        if (TextUtils.equals(PublishCourseActivity.class.getSimpleName(), eventType)) {
            page = 1;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(20);
            mPresenter.getMyCourseList(params);
        } else if (TextUtils.equals(eventType, "ACTION_RESERVATIONMANAGEFRAGMENT")) {
            page = 1;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(20);
            mPresenter.getMyCourseList(params);
        }else if (TextUtils.equals(PublishCourseNewActivity.class.getSimpleName(),eventType)){
            page=1;
            BalanceManageParams params=new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(20);
            mPresenter.getMyCourseList(params);
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the publish button is handled; it opens PublishCourseNewActivity with no extras.
        switch (v.getId()) {
            case R.id.fc_tv_fbkc:
                IntentUtils.gotoActivity(mContext, PublishCourseNewActivity.class);
                break;
        }
    }

    /**
     * Every failed request ends here. For example, if load-more raised page to 3 and the request
     * failed, page drops back to 2, so a retry raises it to 3 again; a page-1 failure leaves page
     * at 1.
     */
    @Override
    public void showError(String str) {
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
    public void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Stored before the rows are handled, so load-more reads this reply's is_last flag next.
        this.model=model;
        // Also true for a null or empty page-1 reply, so a refresh that returns nothing empties
        // the list.
        if (1 == page) {
            mList.clear();
        }
        // Rows are added only when the page holds at least one row; the adapter is refreshed either
        // way, so an emptied list shows empty.
        if (model!=null&&model.getList().size()>0){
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
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel model) {

    }

    @Override
    public void onGetSeletcPlaceListDone(PageListModel<List<GetSeletcPlaceListModel>> listPageListModel) {

    }

    @Override
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> listPageListModel) {

    }

    @Override
    public void onCoachConfirmApplyDone(String response) {

    }

    @Override//刷新
    public void onRefresh() {
        // Load-more is turned off first so a footer request cannot start during the 1500 ms wait
        // before page 1 is asked for.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            public void run() {
                /*请求数据*/
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                BalanceManageParams params = new BalanceManageParams();
                params.setCoach_id(UserAccount.getCoach_id());
                params.setCoach_token(UserAccount.getCoach_token());
                params.setPage(page);
                params.setPage_size(20);
                mPresenter.getMyCourseList(params);
                // The spinner stops and load-more comes back right after the request is sent, not
                // when its reply arrives.
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500);
    }

    @Override//加载更多
    public void onLoadMoreRequested() {
        // Runs 100 ms after the footer is reached. While model is null, for example after a
        // refresh has been sent but not answered, nothing is asked for.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    //Enable
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        // page is advanced before the request, so the request carries the next
                        // page number.
                        page++;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(20);
                        mPresenter.getMyCourseList(params);
                    } else {
                        // When the last reply was the final page, the footer is put into its end
                        // state and no request is made.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the audit-status view is handled; taps on other child views do nothing.
        switch (view.getId()) {
            case R.id.imclt_tv_status://点击审核状态
                Bundle bundle = new Bundle();
                // The audit id goes in as a string under ProfitApp_MSG before the status is
                // checked.
                bundle.putString("ProfitApp_MSG", String.valueOf(mList.get(position).getCoach_course_audit_id()));
                // Audit value 1 opens PublishCourseNewActivity and 2 opens AuditFailedActivity;
                // any other value opens nothing.
                if (mList.get(position).getCoach_course_audit() == 1) {
                    IntentUtils.gotoActivity(mContext, PublishCourseNewActivity.class, bundle);
                } else if (mList.get(position).getCoach_course_audit() == 2) {
                    IntentUtils.gotoActivity(mContext, AuditFailedActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        /**0-待审核跳转提示，1-审核通过跳转详情，2-审核失败*/
        if (mList.get(position).getCoach_course_audit()==0){
            toastUtils.show(R.string.kczzshz);
        }else if (mList.get(position).getCoach_course_audit()==1){
            // The detail screen gets the audit id under ProfitApp_MSG and the course id under
            // ProfitApp, both as strings. Audit values other than 0 and 1 have no branch here, so
            // those taps do nothing.
            Bundle bundle = new Bundle();
            bundle.putString("ProfitApp_MSG", String.valueOf(mList.get(position).getCoach_course_audit_id()));
            bundle.putString("ProfitApp", String.valueOf(mList.get(position).getCoach_course_id()));
            IntentUtils.gotoActivity(mContext, CourseDetailActivity.class, bundle);
        }

    }

}
