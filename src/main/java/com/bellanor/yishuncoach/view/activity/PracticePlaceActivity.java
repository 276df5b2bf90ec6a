/*
 * Drives the coach's practice-place screen through a PracticePlacePresenter. initWidget binds the
 * list to modelList, shows the progress HUD and calls loadData, and the presenter answers through
 * onGetPracticePlaceListDone or showError, both of which dismiss the HUD. The list callback
 * refills modelList in place and stores the audit status and reason, which widgetClick later reads
 * to decide whether a tap on the status opens ReasonFailureActivity. Only the place-list callback
 * of the contract does any work here.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.PracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.PracticePlaceAdapter;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 我的教练地点
 * 列出教练选用的练车地点（带距离）和选用的审核状态：审核中、未通过（点击查看原因，去重新选择）、通过（不显示）。
 * “选择练车场”去 ChoosePracticePlaceActivity，那边提交成功发出 "ChoosePracticePlaceActivity" 事件，这里收到后刷新。
 */
public class PracticePlaceActivity extends BaseActivity implements PracticePlaceContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.app_tv_status)
    TextView mTvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.app_tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.app_sb_xzlxc)
    StatedButton mSbXzlxc;

    private PracticePlaceContract.Presenter mPresenter;
    private PracticePlaceAdapter mAdapter;
    /**
     * Final and handed to the adapter, so each refresh clears and refills this same instance and
     * then notifies the adapter.
     */
    private final List<GetPracticePlaceListModel.list> modelList = new ArrayList<>();

    /** 教练与练车地点绑定的审核状态：0 审核中，1 通过，2 未通过 */
    private int mAuditStatus = 1;
    /**
     * Rejection text from the last response; null when the response had no audit data. It is
     * passed on as the reason when the rejected status is tapped.
     */
    private String mAuditReason;

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_place;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.place_wdjldd);
        mTvStatus.setOnClickListener(this);
        mSbXzlxc.setOnClickListener(this);

        mPresenter = new PracticePlacePresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PracticePlaceAdapter(R.layout.item_home_practice_place, modelList, this);
        mRecyclerView.setAdapter(mAdapter);

        // The HUD is shown only for the first load; event-triggered refreshes call loadData
        // without it, and both callbacks call the dismiss helper either way.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        loadData();
    }

    /**
     * 带上当前位置，列表里显示每个地点的距离
     */
    private void loadData() {
        DoRegisterParams params = new DoRegisterParams();
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        // Longitude and latitude are read from BaseApplication at call time, so each refresh sends
        // whatever position is stored at that moment.
        params.setLongitude(BaseApplication.getLongitude());
        params.setLatitude(BaseApplication.getLatitude());
        mPresenter.getPracticePlaceList(params);
    }

    @Override
    public void onMessageEvent(String code) {
        // The base handler still runs for every code; only the ChoosePracticePlaceActivity code
        // triggers a reload here.
        super.onMessageEvent(code);
        // 选择练车场提交成功：刷新
        if (TextUtils.equals(ChoosePracticePlaceActivity.class.getSimpleName(), code)) {
            loadData();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tv_status:               // 审核未通过：查看原因
                // Status 0 also shows the text but makes it non-clickable; this check keeps a tap
                // from opening the reason screen in any state other than 2.
                if (mAuditStatus == 2) {
                    Bundle bundle = new Bundle();
                    // ReasonFailureActivity receives the int 1 under "ProfitApp" and the stored
                    // reason, which may be null, under "ProfitApp_MSG".
                    bundle.putInt("ProfitApp", 1);
                    bundle.putString("ProfitApp_MSG", mAuditReason);
                    IntentUtils.gotoActivity(this, ReasonFailureActivity.class, bundle);
                }
                break;
            case R.id.app_sb_xzlxc:                // 选择练车场
                IntentUtils.gotoActivity(this, ChoosePracticePlaceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel practicePlaceListModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Cleared before the null check, so a null response or a null list empties the screen and
        // shows the empty text.
        modelList.clear();
        if (practicePlaceListModel != null && practicePlaceListModel.getList() != null) {
            modelList.addAll(practicePlaceListModel.getList());
        }
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);

        GetPracticePlaceListModel.place_coach_auditarr audit =
                practicePlaceListModel == null ? null : practicePlaceListModel.getPlace_coach_auditarr();
        // A missing audit object counts as status 1, which falls to the last branch below and
        // hides the status text.
        mAuditStatus = audit == null ? 1 : audit.getPlace_coach_audit_status();
        mAuditReason = audit == null ? null : audit.getPlace_coach_audit_reason();
        // Status 0 shows the pending label in color_267ECF and makes it non-clickable; 2 shows the
        // failure label in color_FF0000 and makes it clickable; any other value, 1 or unexpected,
        // hides it.
        if (mAuditStatus == 0) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(R.string.place_bdshz);
            mTvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_267ECF));
            mTvStatus.setClickable(false);
        } else if (mAuditStatus == 2) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(R.string.place_bdsb);
            mTvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
            // Clickable is set again here because an earlier status-0 response may have switched
            // it off.
            mTvStatus.setClickable(true);
        } else {
            mTvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String str) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This screen requests only the place list, so the other contract callbacks have nothing to
     * do.
     */
    @Override
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel practicePlaceDetailModel) {

    }

    @Override
    public void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> myCommentModel) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> returnsDetaileModel) {

    }

    @Override
    public void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> tuitionManageModel) {

    }
}
