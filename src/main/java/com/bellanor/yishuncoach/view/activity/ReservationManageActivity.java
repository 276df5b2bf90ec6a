/*
 * Shows a coach's booking requests as a paged list grouped by date, and lets the coach change the
 * status of pending ones. Every list request goes through
 * MyCourseListPresenter.getPracticeTimeList, and each reply lands in onGetPracticeTimeListDone,
 * which flattens every date into a header row followed by its course rows in mList, the same list
 * the adapter draws. The first load, pull-to-refresh, the publish event and load-more all share
 * page (the number last asked for) and model (the last reply, whose is_last flag tells whether
 * more pages exist). A status tap records the row index and the new status, shows the progress HUD
 * and sends coachConfirmApply; onCoachConfirmApplyDone then writes that status into the saved row.
 */
package com.bellanor.yishuncoach.view.activity;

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
import com.bellanor.yishuncoach.base.BaseActivity;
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
import com.bellanor.yishuncoach.view.adapter.ReservationManageAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约管理页面
 */
public class ReservationManageActivity extends BaseActivity implements
        MyCourseListContract.View,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * page starts at 1, is reset to 1 on every reload and is stepped back by showError when a next
     * page fails; practice_order_status holds the value (1 or 2, chosen by which button was
     * tapped) sent with the request in flight, so the reply can write it into the row.
     */
    private int page = 1,practice_order_status;
    /**
     * Index into mList of the row whose status request is in flight; it is set only when such a
     * request is sent.
     */
    private int position;
    private MyCourseListContract.Presenter mPresenter;
    /**
     * Last page reply; onLoadMoreRequested reads its is_last flag to choose between asking for
     * page + 1 and closing the footer.
     */
    private PageListModel<List<PracticeTimeListModel>> model;

    private ReservationManageAdapter mAdapter;

    /**
     * Holds date header rows followed by their course rows; the adapter keeps this same list, so
     * every change here must be followed by a notify call.
     */
    private List<GetcPracticeTimeListModel> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_refresh;
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // Only an event whose type equals PublishCourseActivity's simple name reloads the list;
        // every other type is left to the superclass.
        if(TextUtils.equals(PublishCourseActivity.class.getSimpleName(),eventType)){
            //刷新数据
            page = 1;
            // Until page 1 arrives, load-more waits for it instead of asking with the old model.
            model = null;
            BalanceManageParams params = new BalanceManageParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPage(page);
            // Every list request on this screen uses a page size of 4; the same size must be used
            // everywhere, or pages asked for after a reload would overlap or skip entries.
            params.setPage_size(4);
            mPresenter.getPracticeTimeList(params);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.yygl);
        mPresenter = new MyCourseListPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_E9E9E9));
        // The adapter is given mList itself, not a copy, so rows added later show up after
        // notifyDataSetChanged.
        mAdapter = new ReservationManageAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);

        // Load-more fires onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //设置数据
        BalanceManageParams params = new BalanceManageParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setPage(page);
        params.setPage_size(4);
        // First page; model stays null until this reply arrives, so any load-more before then does
        // nothing.
        mPresenter.getPracticeTimeList(params);

        // Receives taps on the status buttons inside course rows; see onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showError(String str) {
        // Only the accept/reject request puts up the HUD, so without it the list request failed.
        if (!mProgress.isShowing()) {
            // A failed next page is asked for again when the load-more row is tapped.
            if (page > 1) {
                // Example: a request for page 3 fails, page drops back to 2, and the next
                // load-more asks for page 3 again.
                page--;
            }
            mAdapter.loadMoreFail();
        }
        // The HUD is dismissed and the message toasted for both kinds of failure.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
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
        //获取全部练车场
    }

    /**
     * 预约管理接口返回数据
     * @param model
     */
    @Override
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> model) {
        // Dismisses the HUD in case one is showing; list requests on this screen do not show it
        // themselves.
        AppUtils.dismissSvProgressHud(mProgress);

        this.model = model;
        // Page 1 replaces all rows, later pages append; for example, 2 dates with 3 courses each
        // add 8 rows (2 headers and 6 courses).
        if(1 == page){
            mList.clear();
        }
        for (PracticeTimeListModel practiceTimeListModel: model.getList()){
            // 1: 日期标题项, 2: 课程项
            GetcPracticeTimeListModel dateModel = new GetcPracticeTimeListModel(GetcPracticeTimeListModel.LAYOUT_ONE,practiceTimeListModel.getDate());
            mList.add(dateModel);
            for (PracticeTimeListModel.practiceTimeList course : practiceTimeListModel.getPracticeTimeList()){
                GetcPracticeTimeListModel courseModel = new GetcPracticeTimeListModel(GetcPracticeTimeListModel.LAYOUT_TWO,course);
                mList.add(courseModel);
            }
        }
        // A full refresh is used because a page-1 reply can replace every row at once.
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    /**
     * 通过/拒绝预约接口返回
     * @param response
     */
    @Override
    public void onCoachConfirmApplyDone(String response) {
        // showError is reused to dismiss the HUD and toast the reply; since the HUD is still
        // showing at this point, it leaves page and the load-more footer untouched.
        showError(response);

        // position and practice_order_status were saved when the button was tapped, so only that
        // row is updated and redrawn.
        mList.get(position).getPracticeTimeList().setPractice_order_status(practice_order_status);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the delay, so a next-page request cannot overlap the reload.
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

                // The spinner stops once the reload is sent, not when its reply arrives.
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
                // model is null until the first reply arrives, and from a reload until page 1
                // arrives, so load-more requests before then are ignored.
                if(model !=null){
                    mRefreshLayout.setEnabled(true);
                    // Example: a page-2 reply with is_last false makes this ask for page 3.
                    if (!model.is_last()){
                        page = page + 1;
                        BalanceManageParams params = new BalanceManageParams();
                        params.setCoach_id(UserAccount.getCoach_id());
                        params.setCoach_token(UserAccount.getCoach_token());
                        params.setPage(page);
                        params.setPage_size(4);
                        mPresenter.getPracticeTimeList(params);
                    }else {
                        // Marks the list as ended, so load-more no longer fires until it is
                        // enabled again by a refresh.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PubCoachCourseParams params = new PubCoachCourseParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token()); //coach_token	教练登录标识符
        // The order id is read before checking which button was tapped, since both buttons send
        // it.
        params.setPractice_order_id(String.valueOf(mList.get(position).getPracticeTimeList().getPractice_order_id()));
        switch (view.getId()){
            case R.id.irmt_tv_jjyy:
                // Only rows whose current status is 0 can be changed; taps on any other row send
                // nothing.
                if(mList.get(position).getPracticeTimeList().getPractice_order_status() == 0){
                    practice_order_status = 2;
                    // Saved so that onCoachConfirmApplyDone updates the row that was tapped, even
                    // if another tap happens first.
                    this.position = position;
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    params.setPractice_order_status(String.valueOf(practice_order_status));
                    mPresenter.coachConfirmApply(params);
                }
                break;
            case R.id.irmt_tv_tyyy:
                if(mList.get(position).getPracticeTimeList().getPractice_order_status() == 0){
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
