/*
 * Lists the coach's practice-place applications 10 per page, with pull-to-refresh, load-more, a
 * button that opens AddDrivingRangeActivity, and a status tap that shows the audit reason for
 * items with audit status 2. loadData is the single request path: it sends the coach id, token,
 * current location and mPage to MyPracticePlacePresenter. The presenter answers through
 * onGetPracticeplaceApplyListSuccessful or showError. A refresh and the message event from
 * AddDrivingRangeActivity reset paging to page 1 with model null. Load-more advances one page
 * while the last response is not the final page. Page 1 answers replace the rows, and later pages
 * append.
 */
package com.bellanor.yishuncoach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyPracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyPracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.MyPracticePlaceAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPracticePlaceActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        MyPracticePlaceContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ampp_iv_tjlxc)      ImageView           mIvTjlxc;
    @BindView(R.id.titleview_iv_left_back) ImageView       mIvBack;
    @BindView(R.id.swipeLayout)         SwipeRefreshLayout  mRefreshLayout;
    @BindView(R.id.recyclerView)        RecyclerView        mRecyclerView;

    /**
     * Page number of the latest request; it starts at 1, and only showError lowers it, never below
     * 1.
     */
    private int                                mPage         = 1;
    /**
     * Latest page response. It is null before the first answer, from a refresh or reload until
     * page 1 arrives, and after a null response.
     */
    private PageListModel<List<PracticeplaceApplyListModel>> model;
    /**
     * This same list instance is handed to the adapter and afterwards is only cleared or appended
     * in place.
     */
    private List<PracticeplaceApplyListModel>   modelList     = new ArrayList<>();
    private MyPracticePlaceAdapter             mAdapter;
    private MyPracticePlaceContract.Presenter  mPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_practice_place;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // widgetClick has a case for each of these two view ids.
        mIvBack.setOnClickListener(this);
        mIvTjlxc.setOnClickListener(this);

        mPresenter = new MyPracticePlacePresenter(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_E9E9E9));

        mAdapter = new MyPracticePlaceAdapter(R.layout.item_home_practice_place, modelList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);

        // Dismissed by the list callback or by showError, whichever answers the request.
        mProgress.showWithStatus(getResources().getString(R.string.loading));

        loadData();
    }

    private void loadData() {
        DoRegisterParams params = new DoRegisterParams();
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        // Longitude and latitude are read on every call, so each page is requested with the
        // location current at that moment.
        params.setLongitude(BaseApplication.getLongitude());
        params.setLatitude(BaseApplication.getLatitude());
        params.setPage(mPage);
        // Each page holds 10 rows, and mPage counts in those pages.
        params.setPage_size(10);
        mPresenter.getPracticeplaceApplyList(params);
    }

    @Override
    public void onMessageEvent(String code) {
        super.onMessageEvent(code);
        // The event code is matched against AddDrivingRangeActivity's simple class name. Only that
        // event reloads page 1, and it leaves the refresh spinner and load-more settings as they
        // are.
        if (TextUtils.equals(AddDrivingRangeActivity.class.getSimpleName(), code)) {                   // 提交实操点信息 刷新接口
            mPage = 1;
            // Until page 1 arrives, load-more waits for it instead of asking with the old model.
            model = null;
            loadData();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ampp_iv_tjlxc:                  // 添加练车场
                IntentUtils.gotoActivity(this, AddDrivingRangeActivity.class);
                break;
            case R.id.titleview_iv_left_back:
                this.finish();
                break;
        }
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
                loadData();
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
                // With no response yet, no page number is advanced and nothing is sent.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    if (!model.is_last()) {// 是否为最后一页
                        // Example: page 2 arrives with is_last false, so mPage becomes 3 and
                        // loadData asks for page 3.
                        mPage = mPage + 1;
                        // 请求下一页
                        loadData();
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
            // Example: page 3 fails, so mPage goes back to 2. model still holds page 2's response,
            // so the next load-more asks for 3 again. A failed page 1 leaves mPage at 1.
            mPage--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void setPresenter(MyPracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetPracticeplaceApplyListSuccessful(PageListModel<List<PracticeplaceApplyListModel>> pageListModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Stored before the null check, so a null response sets model to null, and load-more then
        // sends nothing until a later answer arrives.
        this.model = pageListModel;
        if (1 == mPage) {
            modelList.clear();
        }
        // A null response or an empty list adds nothing; the adapter is told either way, so an
        // emptied page 1 shows no stale rows.
        if (pageListModel != null) {
            if (pageListModel.getList().size() > 0) {
                // model was just set to pageListModel, so these are the same rows that were
                // checked above.
                modelList.addAll(model.getList());
            }
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onApplyPracticeplaceSuccessful(String response) {

    }

    @Override
    public void onUploadimageDone1(PageListModel<List<UploadimageModel>> listPageListModel) {

    }

    @Override
    public void onUploadimageDone2(PageListModel<List<UploadimageModel>> listPageListModel) {

    }

    @Override
    public void onUploadimageDone3(PageListModel<List<UploadimageModel>> listPageListModel) {

    }

    @Override
    public void onGetApplyPlaceInfoSuccessful(GetApplyPlaceInfoModel response) {

    }

    @Override
    public void onGetPracticeplaceSelectListDone(PageListModel<List<PracticeplaceSelectListModel>> listPageListModel) {

    }

    @Override
    public void onCoachSelectPlaceSuccessful(String response) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the status view are handled, and other child views of the row do nothing
        // here.
        switch (view.getId()) {
            case R.id.ihpp_tv_status:                  // 说明
                // Items with any other audit status ignore the tap.
                if (modelList.get(position).getPractice_place_audit_status() == 2) {         // 审核失败
                    Bundle bundle = new Bundle();
                    // These three keys, the value 0, the audit reason text and the audit id, are
                    // what ReasonFailureActivity is started with.
                    bundle.putInt("ProfitApp", 0);
                    bundle.putString("ProfitApp_MSG", modelList.get(position).getPractice_place_audit_reason());
                    bundle.putInt("ProfitApp_DATA", modelList.get(position).getPractice_place_audit_id());
                    IntentUtils.gotoActivity(this, ReasonFailureActivity.class, bundle);
                }
                break;
        }
    }
}
