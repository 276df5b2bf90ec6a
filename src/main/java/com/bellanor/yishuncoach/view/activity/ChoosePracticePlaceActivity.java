/*
 * Shows nearby practice places ten to a page, lets the coach tick at most two and, under each, a
 * c1 or c2 option, then submits the ticked pairs. loadData asks for the current page, and the
 * presenter answers through onGetPracticeplaceSelectListDone or showError; page, model and
 * modelList are shared by refresh, load-more and those callbacks. The adapter reports ticks to the
 * three onCheck methods, which record them in modelList, and the done button validates them and
 * calls coachSelectPlace. On success the activity toasts the reply, posts an event named after its
 * class and closes.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyPracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.DoRegisterParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyPracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.LogUtils;
import com.bellanor.yishuncoach.view.adapter.ChoosePracticePlaceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePracticePlaceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, MyPracticePlaceContract.View,
        ChoosePracticePlaceAdapter.onParentCheck,ChoosePracticePlaceAdapter.onC1Check,
        ChoosePracticePlaceAdapter.onC2Check{

    @BindView(R.id.acpp_tv_wc)
    TextView mTvWc;
    @BindView(R.id.titleview_iv_left_back)
    ImageView mIvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The last page received; onLoadMoreRequested reads is_last from it, and it is null from a
     * refresh until page 1 answers.
     */
    private PageListModel<List<PracticeplaceSelectListModel>> model;
    private ChoosePracticePlaceAdapter mAdapter;
    private MyPracticePlaceContract.Presenter mPresenter;
    /**
     * The page loadData asks for: refresh sets it to 1, load-more adds 1, and a failed next page
     * steps it back.
     */
    private int page = 1;
    /**
     * The same list object is the adapter's data, so rows change by clearing or adding to it and
     * then notifying the adapter, not by replacing it.
     */
    private List<PracticeplaceSelectListModel> modelList = new ArrayList<>();
    /* 父级是否选中 */
    private boolean isParentNoChoose = true;
    /* 子级是否选中*/
    private boolean isChildNoChoose = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_coose_practice_place;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        mIvBack.setOnClickListener(this);
        mTvWc.setOnClickListener(this);
        mPresenter = new MyPracticePlacePresenter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(ChoosePracticePlaceActivity.this, R.color.color_E9E9E9));
        mAdapter = new ChoosePracticePlaceAdapter(R.layout.item_choose_practice_place, modelList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnParentCheck(this);
        mAdapter.setMonC1Check(this);
        mAdapter.setMonC2Check(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The HUD stays up until the list callback or showError dismisses it, and showError uses
        // its being up to tell this first load from a next page.
        mProgress.showWithStatus(getResources().getString(R.string.loading));
        loadData();
    }

    /**
     * Sends one request for the current page with ten rows, the coach's id and token and the
     * position held by BaseApplication; callers set page before calling.
     */
    private void loadData() {
        DoRegisterParams params = new DoRegisterParams();
        params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
        params.setCoach_token(UserAccount.getCoach_token());
        params.setLongitude(BaseApplication.getLongitude());
        params.setLatitude(BaseApplication.getLatitude());
        params.setPage(page);
        params.setPage_size(10);
        mPresenter.getPracticeplaceSelectList(params);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Validation has two stages: at least one place must be ticked, then each ticked place
            // needs a ticked child; the first stage that fails picks the toast.
            case R.id.acpp_tv_wc:
                /* 每次点击都重新判断选中状态 */
                isParentNoChoose = true;
                isChildNoChoose = false;
                // A place counts as ticked by its isParentChoose flag, which onCheckParent sets.
                for (PracticeplaceSelectListModel model : modelList) {
                    if (model.getIsParentChoose()) {
                        isParentNoChoose = false;
                        // With one child, that child must be ticked; with two or more, the first
                        // or second being ticked is enough, e.g. c1 off and c2 on passes while
                        // both off sets isChildNoChoose; a place with no children passes.
                        if (model.getChild().size() == 1) {
                            if (!model.getChild().get(0).getIsChildChoose()) {
                                isChildNoChoose = true;
                            }
                        } else if (model.getChild().size() > 1) {
                            if (model.getChild().get(0).getIsChildChoose() || model.getChild().get(1).getIsChildChoose()) {
                                continue;
                            } else {
                                isChildNoChoose = true;
                            }
                        }
                    }
                }
                if (isParentNoChoose) {
                    toastUtils.show(R.string.qzsxzyglxc);
                } else if (isChildNoChoose) {
                    toastUtils.show(R.string.qxzlxcdjkfl);
                } else {
                    // Each ticked child of a ticked place becomes one object, e.g. place 7 with c1
                    // and c2 both ticked yields two objects sharing practice_place_id "7".
                    JSONArray array = new JSONArray();
                    for (PracticeplaceSelectListModel model : modelList) {
                        if (model.getIsParentChoose()) {
                            for (PracticeplaceSelectListModel.child child : model.getChild()) {
                                if (child.getIsChildChoose()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("practice_place_id", String.valueOf(model.getPractice_place_id()));
                                        object.put("driving_style_id", child.getDriving_style_id());
                                        array.put(object);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    ApplyPracticeplaceParams params = new ApplyPracticeplaceParams();
                    params.setCoach_id(UserAccount.getCoach_id());
                    params.setCoach_token(UserAccount.getCoach_token());
                    // The whole array is sent as its JSON text in a single field.
                    params.setPlace_driving_idstr(array.toString());
                    mPresenter.coachSelectPlace(params);
                }
                break;
            case R.id.titleview_iv_left_back://退出activity
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is off during the 1.5 s wait so a footer request cannot move page while the
        // refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Until page 1 arrives, load-more waits for it instead of asking with the old model.
                model = null;
                mProgress.showWithStatus(getResources().getString(R.string.loading));
                loadData();
                // The spinner stops once the request is sent, not when it answers; the HUD shown
                // above covers the wait.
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
                // Nothing is requested while model is null, e.g. between a refresh and the arrival
                // of its page 1.
                if (model != null) {
                    mRefreshLayout.setEnabled(true);
                    // Example: page 2 arrives with is_last false, so page becomes 3 and loadData
                    // asks for page 3.
                    if (!model.is_last()) {
                        page = page + 1;
                        loadData();
                    } else {
                        mAdapter.loadMoreEnd();
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void showError(String str) {
        // A next page puts up no HUD, unlike the first load, the refresh and the submit, so
        // without it a next page failed.
        if (!mProgress.isShowing()) {
            // A failed next page is asked for again when the load-more row is tapped.
            if (page > 1) {
                // Example: page 3 fails, page drops to 2, and the next load-more asks for 3 again.
                page--;
            }
            mAdapter.loadMoreFail();
        }
        // The toast shows str in every case, which lets onCoachSelectPlaceSuccessful reuse this
        // method for the server's success text.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(MyPracticePlaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This and the other empty callbacks below answer requests this activity does not make; only
     * the list and submit callbacks carry work.
     */
    @Override
    public void onGetPracticeplaceApplyListSuccessful(PageListModel<List<PracticeplaceApplyListModel>> response) {

    }

    @Override
    public void onApplyPracticeplaceSuccessful(String response) {

    }

    @Override
    public void onUploadimageDone1(PageListModel<List<UploadimageModel>> response) {

    }

    @Override
    public void onUploadimageDone2(PageListModel<List<UploadimageModel>> response) {

    }

    @Override
    public void onUploadimageDone3(PageListModel<List<UploadimageModel>> response) {

    }

    @Override
    public void onGetApplyPlaceInfoSuccessful(GetApplyPlaceInfoModel response) {

    }

    @Override
    public void onGetPracticeplaceSelectListDone(PageListModel<List<PracticeplaceSelectListModel>> response) {
        // Page 1 clears the backing list before the null/empty check; later pages append. A null
        // or empty response adds nothing, and the adapter is told either way, so an emptied page 1
        // shows no stale rows.
        AppUtils.dismissSvProgressHud(mProgress);
        model = response;
        if (1 == page) {
            modelList.clear();
            mRecyclerView.removeAllViews();
        }
        if (response != null && response.getList().size() > 0) {
            modelList.addAll(model.getList());
        }
        mAdapter.notifyDataSetChanged();
        // The load-more footer closes when the rows arrive: no next page is asked before then.
        mAdapter.loadMoreComplete();
    }


    @Override
    public void onCoachSelectPlaceSuccessful(String response) {
        // The HUD shown for the submit is up, so showError skips its load-more branch and only
        // dismisses the HUD and toasts the reply.
        showError(response);
        // Receivers match on this class's simple name, as CourseActivity does for
        // PublishCourseActivity.
        EventBusUtils.sendEvent(ChoosePracticePlaceActivity.class.getSimpleName());
        this.finish();
    }

    @Override
    public void onCheckParent(boolean isCheck, int position, CompoundButton compoundButton, CompoundButton
            compoundButtonc1, CompoundButton compoundButtonc2) {
        LogUtils.e("ProfitApp",isCheck+"---"+position);
        // The count is taken before this row is marked, so it counts the other ticked places: with
        // two already ticked, a third is refused, its flag cleared and its box unticked.
        if (isCheck) {
            int numberChoose = 0;
            for (PracticeplaceSelectListModel model : modelList) {
                if (model.getIsParentChoose()) {
                    numberChoose++;
                }
            }
            if (numberChoose >= 2) {
                toastUtils.show(R.string.check_tip);
                modelList.get(position).setIsParentChoose(false);
                compoundButton.setChecked(false);
            } else {
                modelList.get(position).setIsParentChoose(isCheck);
            }
        } else {
            // Unticking a place unticks both child boxes and clears every child flag of that row,
            // so ticking the place again starts with no child chosen.
            modelList.get(position).setIsParentChoose(isCheck);
            /* 把C1和C2选项都置为未选中状态*/
            compoundButtonc1.setChecked(false);
            compoundButtonc2.setChecked(false);
            for (PracticeplaceSelectListModel.child child : modelList.get(position).getChild()) {
                child.setIsChildChoose(false);
            }
        }
    }

    @Override
    public void onCheckC1(boolean isCheck, int position, CompoundButton compoundButton) {
        // Children are matched by the name "c1"; a tick on an unticked place is undone on the box
        // and in the model, keeping the c1 flag false while its place is unticked.
        if (modelList.get(position).getIsParentChoose()) {
            for (PracticeplaceSelectListModel.child chidModel : modelList.get(position).getChild()) {
                if (TextUtils.equals(chidModel.getName(), "c1")) {
                    chidModel.setIsChildChoose(isCheck);
                }
            }
        } else {
            compoundButton.setChecked(false);
            for (PracticeplaceSelectListModel.child chidModel : modelList.get(position).getChild()) {
                if (TextUtils.equals(chidModel.getName(), "c1")) {
                    chidModel.setIsChildChoose(false);
                }
            }
        }
    }

    @Override
    public void onCheckC2(boolean isCheck, int position, CompoundButton compoundButton) {
        // The same rule as onCheckC1, for the child named "c2", except that a refused tick also
        // shows a toast.
        if (modelList.get(position).getIsParentChoose()) {
            for (PracticeplaceSelectListModel.child chidModel : modelList.get(position).getChild()) {
                if (TextUtils.equals(chidModel.getName(), "c2")) {
                    chidModel.setIsChildChoose(isCheck);
                }
            }
        } else {
            toastUtils.show(R.string.qxxzlxc);
            compoundButton.setChecked(false);
            for (PracticeplaceSelectListModel.child chidModel : modelList.get(position).getChild()) {
                if (TextUtils.equals(chidModel.getName(), "c2")) {
                    chidModel.setIsChildChoose(false);
                }
            }
        }
    }
}
