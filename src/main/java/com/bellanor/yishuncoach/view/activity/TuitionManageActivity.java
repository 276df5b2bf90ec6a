/*
 * Shows a coach's tuition data as one flat list that mixes course rows and student rows, and opens
 * a student's details on tap. initWidget sets up the RecyclerView over modelList, shows a loading
 * HUD and asks PracticePlacePresenter for tuition data, using the coach id and token from
 * UserAccount. onTuitionManagementDone flattens the reply into modelList and refreshes the
 * adapter, while showError ends the wait on failure. The other callbacks of the
 * PracticePlaceContract.View interface are left empty here.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.PracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.mvp.model.GetPracticePlaceListModel;
import com.bellanor.yishuncoach.mvp.model.GetReturnsDetaileModel;
import com.bellanor.yishuncoach.mvp.model.PracticePlaceDetailModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageModel;
import com.bellanor.yishuncoach.mvp.model.TuitionManageNewModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.PracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.TuitionManageNewAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：学费管理
 */
public class TuitionManageActivity extends BaseActivity implements PracticePlaceContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private PracticePlaceContract.Presenter mPresenter;

    /**
     * Rows for the adapter; filled only in onTuitionManagementDone and read by position in
     * onItemChildClick.
     */
    private List<TuitionManageNewModel> modelList = new ArrayList<>();

    private TuitionManageNewAdapter mAdapter;

    @BindView(R.id.titleview)
    TitleView mTitleview;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.yyjl);
        /** 初始化 */
        mPresenter = new PracticePlacePresenter(this);

        /** recyclerview */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9E9E9));
        // Built over modelList, which is later cleared and refilled rather than reassigned, so the
        // list object handed over here stays the one being filled.
        mAdapter = new TuitionManageNewAdapter(this, modelList);
        mRecyclerView.setAdapter(mAdapter);
        /** 学费管理 */
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        DoRegisterParams params = new DoRegisterParams();
        // The request carries the coach id as text plus the token, both read from UserAccount at
        // this moment.
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        // The result comes back through onTuitionManagementDone or showError, and both of them
        // dismiss the HUD shown above.
        mPresenter.tuitionManagement(params);

        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showError(String str) {
        // Dismisses the loading HUD first, so a failed request does not leave it showing behind
        // the toast.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(PracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetPracticePlaceListDone(GetPracticePlaceListModel practicePlaceListModel) {

    }

    @Override
    public void onGetReturnsDetaileDone(PageListModel<List<GetReturnsDetaileModel>> listPageListModel) {

    }

    @Override
    public void onGetMyCommentDone(PageListModel<List<GetMyCommentModel>> listPageListModel) {

    }

    @Override
    public void onTuitionManagementDone(PageListModel<List<TuitionManageModel>> model) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Cleared before refilling, so a repeated response replaces the rows instead of appending
        // to them.
        modelList.clear();

        // Each course adds a header row, then one row per user, in list order. For example, course
        // A with two users and course B with none give four rows: A, A's first user, A's second
        // user, B.
        for (TuitionManageModel manageModel : model.getList()) {
            // Item type 1: course header with price and title
            modelList.add(new TuitionManageNewModel(TuitionManageNewModel.LAYOUT_ONE, manageModel.getCoach_course_price(), manageModel.getCoach_course_title()));

            for (TuitionManageModel.userList user : manageModel.getUserList()) {
                // Item type 2: student row
                modelList.add(new TuitionManageNewModel(TuitionManageNewModel.LAYOUT_TWO, user));
            }

        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPracticePlaceDetailDone(PracticePlaceDetailModel practicePlaceDetailModel) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the itmi_ll_parent child is handled; the row at position must be a student row,
            // since its user's course_order_id is read.
            case R.id.itmi_ll_parent:
                Bundle bundle = new Bundle();
                // The order id goes into the bundle as a string under the key ProfitApp_MSG, and
                // StudentInfoActivity is opened with that bundle.
                bundle.putString("ProfitApp_MSG", String.valueOf(modelList.get(position).getUserList().getCourse_order_id()));
                IntentUtils.gotoActivity(this, StudentInfoActivity.class, bundle);
                break;

            default:
                break;
        }
    }
}
