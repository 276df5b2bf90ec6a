/*
 * Lists the coach's practice bookings page by page, grouped by date, and lets the coach answer
 * each pending one. Every request asks MyCourseListPresenter for a page of size 4 using the id and
 * token from UserAccount. onGetPracticeTimeListDone flattens each answer into mList, which the
 * adapter shares, as a date row followed by its time rows. page, model and loadingMore tie
 * pull-to-refresh, load-more and outside events together: refresh and events restart at page 1,
 * load-more asks for page + 1 until an answer says is_last, and a failed next page rolls page
 * back. Answering a booking keeps the row and new status until onCoachConfirmApplyDone applies
 * them.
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
import com.bellanor.yishuncoach.mvp.model.GetcPracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyCourseListPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.view.activity.PublishCourseActivity;
import com.bellanor.yishuncoach.view.activity.ReservationManageActivity;
import com.bellanor.yishuncoach.view.adapter.ReservationManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReservationManageFragment extends BaseFragment implements MyCourseListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 1-based number of the last page asked for; a page 1 answer replaces mList, higher pages
     * append to it.
     */
    private int page = 1;
    /**
     * Last page answer; its is_last decides whether load-more asks again, and while it is null
     * load-more does nothing.
     */
    private PageListModel<List<PracticeTimeListModel>> model;
    // True while a next page is asked for, so that only its failure, and not a booking answer's
    // message, rolls page back.
    private boolean loadingMore;
    private MyCourseListContract.Presenter mPresenter;
    private ReservationManageAdapter mAdapter;
    /**
     * The same list instance the adapter is built with, so each change to it is followed by a
     * notify call on mAdapter.
     */
    private List<GetcPracticeTimeListModel> mList = new ArrayList<>();
    /**
     * Status sent and row tapped, kept until onCoachConfirmApplyDone; a second tap before the
     * answer overwrites both, so only the latest request is applied.
     */
    private int practice_order_status;
    private int position;

    @Override
    public int bindLayout() {
        return R.layout.fragment_reservation_manage;
    }

    @Override
    public void initView(View view) {
        mPresenter = new MyCourseListPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E9E9E9));
        mAdapter = new ReservationManageAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(4);
        // First load asks for page 1 with a page size of 4.
        mPresenter.getPracticeTimeList(params);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Besides request failures, onCoachConfirmApplyDone calls this to toast its reply, so the HUD
     * shown for a booking answer is dismissed here too.
     */
    @Override
    public void showError(String errorMsg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(errorMsg, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (loadingMore) {
            loadingMore = false;
            // With page at 3 after a failed request it drops to 2, so the next load-more asks for
            // 3 again; page never goes below 1.
            if (page > 1) {
                page--;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(MyCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> listPageListModel) {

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
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        this.model = model;
        loadingMore = false;
        // Only a page 1 answer clears the list, so a refresh or event reload replaces the rows
        // while a later page adds to them.
        if (1 == page) {
            mList.clear();
        }
        // Flatten into a date header (type 1) followed by its time slots (type 2)
        for (PracticeTimeListModel practiceTimeListModel : model.getList()) {
            // Starting from an empty list, two dates with 3 and 2 slots give 7 rows: a header at
            // 0, slots 1 to 3, a header at 4, slots 5 and 6.
            final GetcPracticeTimeListModel dateModel = new GetcPracticeTimeListModel(GetcPracticeTimeListModel.LAYOUT_ONE, practiceTimeListModel.getDate());
            mList.add(dateModel);
            for (final PracticeTimeListModel.practiceTimeList practiceTimeList : practiceTimeListModel.getPracticeTimeList()) {
                GetcPracticeTimeListModel timeModel = new GetcPracticeTimeListModel(GetcPracticeTimeListModel.LAYOUT_TWO, practiceTimeList);
                mList.add(timeModel);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCoachConfirmApplyDone(String response) {
        showError(response);
        // Applies the status kept from the tap to the row kept from the tap and redraws only that
        // row.
        mList.get(position).getPracticeTimeList().setPractice_order_status(practice_order_status);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off through the 1500 ms delay and is turned back on once the page 1
        // request is sent.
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
                params.setPage_size(4);
                mPresenter.getPracticeTimeList(params);
                // The spinner stops as soon as the request is sent, not when its answer arrives.
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs after 100 ms; after a refresh and before its answer, model is null and nothing is
        // requested.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != model) {
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        // page is raised before the request; showError lowers it again if this
                        // request fails.
                        ++page;
                        loadingMore = true;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(4);
                        mPresenter.getPracticeTimeList(params);
                    } else {
                        // With is_last set no further request is made and the footer moves to its
                        // end state.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // Three event strings lead to the same page 1 reload; unlike onRefresh, model is kept, so
        // a load-more before the answer still goes by the previous answer's is_last.
        if (TextUtils.equals(PublishCourseActivity.class.getSimpleName(), eventType)) {
            page = 1;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(4);
            mPresenter.getPracticeTimeList(params);
        } else if (TextUtils.equals(eventType, "ACTION_RESERVATIONMANAGEFRAGMENT")) {
            page = 1;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(4);
            mPresenter.getPracticeTimeList(params);
        } else if (TextUtils.equals(ReservationManageActivity.class.getSimpleName(), eventType)) {
            page = 1;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            params.setPage_size(4);
            mPresenter.getPracticeTimeList(params);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PubCoachCourseParams params = new PubCoachCourseParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        // The order id is read from the row at position before the view is checked, so the click
        // must come from a time row.
        params.setPractice_order_id(String.valueOf(mList.get(position).getPracticeTimeList().getPractice_order_id()));
        switch (view.getId()) {
            case R.id.irmt_tv_jjyy:
                // Only a row whose status is 0 can be answered; this button sends status 2 and the
                // one below sends 1, and any other status ignores the tap.
                if (mList.get(position).getPracticeTimeList().getPractice_order_status() == 0) {
                    practice_order_status = 2;
                    this.position = position;
                    // The HUD shown here is dismissed by showError once the reply or an error
                    // comes back.
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    params.setPractice_order_status(String.valueOf(practice_order_status));
                    mPresenter.coachConfirmApply(params);
                }
                break;
            case R.id.irmt_tv_tyyy:
                if (mList.get(position).getPracticeTimeList().getPractice_order_status() == 0) {
                    practice_order_status = 1;
                    this.position = position;
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    params.setPractice_order_status(String.valueOf(practice_order_status));
                    mPresenter.coachConfirmApply(params);
                }
                break;
        }
    }
}
