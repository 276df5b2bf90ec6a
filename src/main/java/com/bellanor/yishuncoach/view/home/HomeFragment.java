/*
 * Shows a coach's students as a paged, filterable list. Every request is built by loadData from
 * shared fields: nickname, style, time range and page. Each success response is flattened into
 * course title rows, each followed by its student rows. Picking a popup option, typing a nickname,
 * or receiving the time-range event resets page to 1 and then reloads, and so does the
 * StudentInfoActivity event. Load-more advances page only while the stored response says more
 * follow, and an error steps page back. Tapping a student row opens StudentInfoActivity with that
 * row's order id.
 */
package com.bellanor.yishuncoach.view.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.CourseDetailContract;
import com.bellanor.yishuncoach.mvp.model.GetMyCourseDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsDetailModel;
import com.bellanor.yishuncoach.mvp.model.GetMystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.MystudentsListModel;
import com.bellanor.yishuncoach.mvp.model.MystudentsListParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.CourseDetailPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.activity.ChooseTimeActivity;
import com.bellanor.yishuncoach.view.activity.StudentInfoActivity;
import com.bellanor.yishuncoach.view.adapter.HomeFragmentAdapter;
import com.bellanor.yishuncoach.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is passed as the refresh, load-more, popup-dismiss, text-watcher and
 * item-click listener, so all those callbacks land in this one object and share its fields.
 */
public class HomeFragment extends BaseFragment implements CourseDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        CustomPopupWindow.OnDismissListener, TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.fh_tv_type)
    TextView mTvType;
    @BindView(R.id.fh_tv_select_time)
    TextView mTvChooseTime;
    @BindView(R.id.fh_et_xym)
    EditText mEtXym;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private HomeFragmentAdapter mAdapter;

    /**
     * One-based page of the latest request; when it is 1, the success callback replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    private CustomPopupWindow mPopupWindow;
    /**
     * Latest page response, read by load-more for is_last; it is null before the first response
     * and again from a pull-to-refresh until page 1 arrives.
     */
    private PageListModel<List<GetMystudentsListModel>> model;
    /**
     * Flattened rows; the adapter is built on this same list at construction, so changing it and
     * calling notifyDataSetChanged updates the screen.
     */
    private List<MystudentsListModel> mList = new ArrayList<>();
    private CourseDetailContract.Presenter mPresenter = null;
    /**
     * Filters start empty and are sent as they are; user_nick follows the search box and the two
     * times come from the ChooseTimeActivity event.
     */
    private String user_nick = "";
    private String starttime = "";
    private String endtime = "";
    private int style = 0;   //  筛选方式 0：未到教练 ，1：缴费明细， 2：未反馈上课

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View parentView) {
        mPresenter = new CourseDetailPresenter(this);
        mTvType.setOnClickListener(this);
        mTvChooseTime.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        //初始化recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E9E9E9));
        mAdapter = new HomeFragmentAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The first load runs with page 1, style 0 and empty filters, under the loading indicator.
        mProgress.showWithStatus(mContext.getResources().getString(R.string.loading));
        loadData();

        // Registered after the first load, so typing later triggers its own reloads.
        mEtXym.addTextChangedListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Copies the current field values into the request, so callers must set page and filters
     * before calling; the page size is fixed at 20, and the result comes back through
     * onGetMystudentsListSuccessful or showError.
     */
    private void loadData() {
        MystudentsListParams params = new MystudentsListParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        params.setUser_nick(user_nick);
        params.setStyle(style);
        params.setStarttime(starttime);
        params.setEndtime(endtime);
        params.setPage(page);
        params.setPage_size(20);
        mPresenter.getMystudentsList(params);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {
        // Dispatches by view id: the time label, the type label, and the three popup options whose
        // listeners are attached below.
        switch (v.getId()) {
            case R.id.fh_tv_select_time:
                IntentUtils.gotoActivity(mContext, ChooseTimeActivity.class);
                break;
            case R.id.fh_tv_type: //  筛选方式
                // The popup is 200 wide, wraps its height, and is anchored to the type label; a
                // new one is built on every tap.
                mPopupWindow = new CustomPopupWindow.Builder().setContext(mContext).
                        setContentView(R.layout.pop_home_fragment).setwidth(200).
                        setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setFouse(true).
                        setOutSideCancel(true).setAnimationStyle(R.style.PopupWindow)
                        .builder().showAsLaction(mTvType, 1, 0, 0);
                // Dims the host activity to half opacity; onDismiss, registered a few lines below,
                // sets it back to 1.0 when the popup closes.
                AppUtils.setBackgroundAlpha(0.5f, (Activity) mContext);
                TextView tvWdjc = (TextView) mPopupWindow.getItemView(R.id.pqfo_tv_wdjc);
                TextView tvJfmx = (TextView) mPopupWindow.getItemView(R.id.pqfo_tv_jfmx);
                TextView tvWfsm = (TextView) mPopupWindow.getItemView(R.id.pqfo_tv_wfsm);
                tvWdjc.setOnClickListener(this);
                tvJfmx.setOnClickListener(this);
                tvWfsm.setOnClickListener(this);
                mPopupWindow.setmOnDismissListener(this);
                break;
            case R.id.pqfo_tv_jfmx:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                // Page is reset before the request so the response replaces the rows of the
                // previous style instead of being appended after them.
                page = 1;
                style = 1;
                mProgress.showWithStatus(mContext.getResources().getString(R.string.loading));
                loadData();
                break;
            case R.id.pqfo_tv_wdjc:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                page = 1;
                style = 0;
                mProgress.showWithStatus(mContext.getResources().getString(R.string.loading));
                loadData();
                break;
            case R.id.pqfo_tv_wfsm:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                page = 1;
                style = 2;
                mProgress.showWithStatus(mContext.getResources().getString(R.string.loading));
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // A StudentInfoActivity event reloads page 1 with the current filters, without the loading
        // indicator.
        if (TextUtils.equals(StudentInfoActivity.class.getSimpleName(), eventType)) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        // For the ChooseTimeActivity event, data holds the start and msg the end; the label then
        // reads start, "至", end, and the list restarts at page 1.
        if (TextUtils.equals(ChooseTimeActivity.class.getSimpleName(), eventBusModel.getTag())) {
            starttime = eventBusModel.getData();
            endtime = eventBusModel.getMsg();
            mTvChooseTime.setText(TextUtils.concat(starttime, "至", endtime));
            page = 1;
            mProgress.showWithStatus(mContext.getResources().getString(R.string.loading));
            loadData();
        }
    }

    @Override
    public void showError(String message) {
        // Also used for first-page failures: page stays at 1 there, and the footer is still set to
        // its failed state.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
        // A failed next page is asked for again when the load-more row is tapped.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetMyCourseDetailSuccessful(GetMyCourseDetailModel model) {

    }

    @Override
    public void onGetMystudentsDetailSuccessful(GetMystudentsDetailModel model) {

    }

    @Override
    public void onGetMystudentsListSuccessful(PageListModel<List<GetMystudentsListModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Kept so that the next load-more can check is_last.
        this.model = model;
        if (1 == page) {
            mList.clear();
        }
        for (GetMystudentsListModel studentsListModel : model.getList()) {
            // Each course yields one title row and then one row per student; for example, courses
            // with 3 and 1 students add T, S, S, S, T, S, which is six rows.
            MystudentsListModel titleModel = new MystudentsListModel(MystudentsListModel.LAYOUT_ONE, studentsListModel.getCoach_course_title());
            mList.add(titleModel);
            for (GetMystudentsListModel.userList userListModel : studentsListModel.getUserList()) {
                MystudentsListModel userModel = new MystudentsListModel(MystudentsListModel.LAYOUT_TWO, userListModel);
                mList.add(userModel);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then
        // (and a page 1 lets it ask again after an end).
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCoachApplyCourseOvertSuccessful(String response) {
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The reload starts 1500 ms after the pull, with load-more off until then.
        mRecyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                loadData();
                // The spinner stops as soon as the request is sent, not when its response arrives.
                mRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        // After 100 ms, this requests the next page only if the previous response was not the last
        // one.
        mRecyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // With no stored response yet, the request is dropped; the footer is re-armed by
                // loadMoreComplete once page 1 arrives.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {
                        page++;
                        loadData();
                    } else {
                        // At the last page the footer switches to its end state, so no further
                        // page is requested.
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

        }, 100);

    }

    @Override
    public void onDismiss() {
        AppUtils.setBackgroundAlpha(1.0f, (Activity) mContext);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the box to an empty nickname, restarts at page 1 with the
        // current text, without showing the loading indicator.
        page = 1;
        user_nick = s.toString();
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index mList directly; title rows (LAYOUT_ONE) do nothing, and only student
        // rows open the detail screen.
        if (mList.get(position).getItemType() == MystudentsListModel.LAYOUT_TWO) {
            Bundle bundle = new Bundle();
            // The course order id is passed as a string under the "ProfitApp_MSG" key.
            bundle.putString("ProfitApp_MSG", String.valueOf(mList.get(position).getUserListModel().getCourse_order_id()));
            IntentUtils.gotoActivity(mContext, StudentInfoActivity.class, bundle);
        }
    }
}
