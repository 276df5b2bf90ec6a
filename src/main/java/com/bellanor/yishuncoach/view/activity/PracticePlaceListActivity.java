/*
 * Shows the practice places the coach can select for a course and sends the chosen one back over
 * the event bus. initWidget builds a MyCourseListPresenter, attaches the adapter to mList and
 * requests the list; onGetSeletcPlaceListDone refills mList and notifies the adapter. onItemClick
 * works out the event tag from the intent and posts the tapped entry. Of the shared contract's
 * callbacks, only the list callback and showError do any work.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.bellanor.yishuncoach.mvp.model.EditCoachCoursePageModel;
import com.bellanor.yishuncoach.mvp.model.GetSeletcPlaceListModel;
import com.bellanor.yishuncoach.mvp.model.MyCourseListNewModel;
import com.bellanor.yishuncoach.mvp.model.PracticeTimeListModel;
import com.bellanor.yishuncoach.mvp.model.PubCoachCourseParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyCourseListPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.view.adapter.PracticePlaceListAdapter;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 选择练车场：发布课程时挑一个练车场
 *
 * Loads the coach's practice places once (no paging). Tapping a row posts an EventBusModel whose
 * tag is the "ProfitApp" extra when the caller passed one (PublishCourseNewActivity's slot tags
 * KMEXLC1/2, KMSXLC1/2), otherwise this class's simple name (PublishCourseActivity), with the
 * chosen GetSeletcPlaceListModel as its object, and closes the screen.
 */
public class PracticePlaceListActivity extends BaseActivity implements MyCourseListContract.View,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleview)
    TitleView mTitleview;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MyCourseListContract.Presenter mPresenter;
    /**
     * The adapter is given this same list instance, so it is refilled in place and then notified.
     */
    private List<GetSeletcPlaceListModel> mList = new ArrayList<>();
    private PracticePlaceListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.layout_titleview_recyclerview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleview.setTitle(R.string.course_xzlxc);

        mPresenter = new MyCourseListPresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9E9E9));
        mAdapter = new PracticePlaceListAdapter(R.layout.item_textview, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // The HUD shown here is dismissed by whichever callback answers, the list one or the error
        // one.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        PubCoachCourseParams params = new PubCoachCourseParams();
        params.setCoach_id(UserAccount.getCoach_id());
        params.setCoach_token(UserAccount.getCoach_token());
        // The request is made once, during setup; nothing on this screen reloads the list later.
        mPresenter.getSeletcPlaceList(params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String tag = null;
        // Extras are read at tap time; a missing bundle, or a missing or empty "ProfitApp" string,
        // all fall back to the class name.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getString("ProfitApp");
        }
        if (TextUtils.isEmpty(tag)) {
            // Example: opened with "ProfitApp" set to "KMEXLC1", the tag is "KMEXLC1"; opened
            // without extras, the tag is "PracticePlaceListActivity".
            tag = PracticePlaceListActivity.class.getSimpleName();
        }
        EventBusModel eventBusModel = new EventBusModel();
        eventBusModel.setTag(tag);
        // No header here, so position indexes mList directly.
        eventBusModel.setObject(mList.get(position));
        // finish runs after sending, so the receiver gets the place while this screen is closing.
        EventBusUtils.sendEvent(eventBusModel);
        finish();
    }

    @Override
    public void showError(String message) {
        // Errors dismiss the HUD and show a short toast; mList and the rows stay as they were.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(MyCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetSeletcPlaceListDone(PageListModel<List<GetSeletcPlaceListModel>> listModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Clearing before the null check means a null response empties the list rather than
        // keeping the old rows.
        mList.clear();
        if (listModel != null && listModel.getList() != null) {
            mList.addAll(listModel.getList());
        }
        // notifyDataSetChanged redraws every row because the whole contents of mList were
        // replaced.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The contract is shared with the course screens; only the place list is used here.
     */
    @Override
    public void onGetMyCourseListDone(PageListModel<List<MyCourseListNewModel>> listModel) {

    }

    /**
     * Left empty; this screen never requests practice times.
     */
    @Override
    public void onGetPracticeTimeListDone(PageListModel<List<PracticeTimeListModel>> listModel) {

    }

    @Override
    public void onEditCoachCoursePageDone(EditCoachCoursePageModel editCoachCoursePageModel) {

    }

    /**
     * Left empty; publishing a course is not started from this screen.
     */
    @Override
    public void onPubCoachCourseDone(String response) {

    }

    @Override
    public void onCoachConfirmApplyDone(String response) {

    }
}
