/*
 * Collects the fields of a ShunFengParams (a start time, start and end region ids, car style,
 * plate number, seat number, mobile and remark) and submits them through a ShunFengPresenter.
 * Clicks on the time and place fields open picker screens. Their choices come back as EventBus
 * events handled in onMessageEvent, which stores the region ids and fills the text views.
 * Publishing checks the required fields in order, shows a progress indicator and hands the params
 * to the presenter. The success callback dismisses the indicator through showError, reports the
 * response and closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.ShunFengContract;
import com.bellanor.yishuncoach.mvp.model.CoachShunfengListModel;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.model.ShunFengParams;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.ShunFengPresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.List;

public class ReleaseRideActivity extends BaseActivity implements ShunFengContract.View {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.arr_tv_cfsj)
    TextView mTvCfsj;
    @BindView(R.id.arr_tv_cfd)
    TextView mTvCfd;
    @BindView(R.id.arr_tv_mdd)
    TextView mTvMdd;
    @BindView(R.id.arr_et_cx)
    ClearableEditText mEtCx;
    @BindView(R.id.arr_et_cp)
    ClearableEditText mEtCp;
    @BindView(R.id.arr_et_rs)
    ClearableEditText mEtRs;
    @BindView(R.id.arr_et_sjh)
    ClearableEditText mEtSjh;
    @BindView(R.id.arr_et_bz)
    ClearableEditText mEtBz;
    @BindView(R.id.arr_sb_fb)
    StatedButton mSbFb;

    /**
     * The region ids are set only from picker events, so the submit check tests these ids rather
     * than the displayed region names.
     */
    private String regionIdCfd;
    private String regionIdMdd;
    private RegionListModel mRegionListModel;
    /**
     * Created in initWidget and replaceable through setPresenter; it is used only to submit the
     * params.
     */
    private ShunFengContract.Presenter mPresenter = null;
    /**
     * These strings go to the address list as the ProfitApp extra and are compared with incoming
     * event tags to tell which region was picked.
     */
    private static final String CFD = "CFD";
    private static final String MDD = "MDD";
    /**
     * A single Bundle is reused for both pickers, and the ProfitApp key is overwritten on each
     * click, so it holds the tag of the latest field tapped.
     */
    private Bundle bundle = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_release_ride;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.fbsfc);
        bundle = new Bundle();

        mPresenter = new ShunFengPresenter(this);

        mSbFb.setOnClickListener(this);
        mTvCfsj.setOnClickListener(this);
        mTvCfd.setOnClickListener(this);
        mTvMdd.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.arr_tv_cfsj:  //出发时间
                // The chosen time comes back as an event tagged with DepartureTimeActivity's
                // simple name.
                IntentUtils.gotoActivity(this, DepartureTimeActivity.class);
                break;
            case R.id.arr_tv_cfd:  //出发地
                bundle.putString("ProfitApp", CFD);
                IntentUtils.gotoActivity(this, AddressListActivity.class, bundle);
                break;
            case R.id.arr_tv_mdd:  //目的地
                bundle.putString("ProfitApp", MDD);
                IntentUtils.gotoActivity(this, AddressListActivity.class, bundle);
                break;
            case R.id.arr_sb_fb:    //发布
                // The checks run in field order and stop at the first empty field, showing only
                // its hint; the remark is optional. Emptiness is tested on the raw text, so a
                // value of only spaces passes the check but is sent trimmed to an empty string.
                if (TextUtils.isEmpty(mTvCfsj.getText().toString())) {
                    toastUtils.show(R.string.cfsj_hint);
                } else if (TextUtils.isEmpty(regionIdCfd)) {
                    toastUtils.show(R.string.cfd_hint);
                } else if (TextUtils.isEmpty(regionIdMdd)) {
                    toastUtils.show(R.string.mdd_hint);
                } else if (TextUtils.isEmpty(mEtCx.getText().toString())) {
                    toastUtils.show(R.string.cx_hint);
                } else if (TextUtils.isEmpty(mEtCp.getText().toString())) {
                    toastUtils.show(R.string.cp_hint);
                } else if (TextUtils.isEmpty(mEtRs.getText().toString())) {
                    toastUtils.show(R.string.rs_hint);
                } else if (TextUtils.isEmpty(mEtSjh.getText().toString())) {
                    toastUtils.show(R.string.sjh_hint);
                } else {
                    // The indicator stays visible until showError dismisses it, and
                    // onAddCoachShunfengSuccessful also goes through showError.
                    mProgress.showWithStatus(getResources().getString(R.string.loading));
                    ShunFengParams params = new ShunFengParams();
                    // The coach id and token come from the static UserAccount, not from this
                    // screen.
                    params.setCoach_id(String.valueOf(UserAccount.getCoach_id()));
                    params.setCoach_token(UserAccount.getCoach_token());
                    // The time is sent untrimmed, exactly as onMessageEvent composed it.
                    params.setCoach_shunfeng_starttime(mTvCfsj.getText().toString());
                    params.setStart_region_id(regionIdCfd);
                    params.setEnd_region_id(regionIdMdd);
                    params.setCar_style_name(mEtCx.getText().toString().trim());
                    params.setPlate_number(mEtCp.getText().toString().trim());
                    params.setSeat_number(mEtRs.getText().toString().trim());
                    params.setCoach_shunfeng_mobile(mEtSjh.getText().toString().trim());
                    params.setCoach_shunfeng_remark(mEtBz.getText().toString().trim());
                    mPresenter.addCoachShunfeng(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        // The payload is cast to RegionListModel, so a differently typed object under these tags
        // would throw ClassCastException. An event with any other tag gets only the base handling.
        if (TextUtils.equals(CFD, eventBusModel.getTag())) {
            mRegionListModel = (RegionListModel) eventBusModel.getObject();
            regionIdCfd = mRegionListModel.getRegion_id();
            mTvCfd.setText(mRegionListModel.getRegion_name());
        } else if (TextUtils.equals(MDD, eventBusModel.getTag())) {
            mRegionListModel = (RegionListModel) eventBusModel.getObject();
            regionIdMdd = mRegionListModel.getRegion_id();
            mTvMdd.setText(mRegionListModel.getRegion_name());
        } else if (TextUtils.equals(DepartureTimeActivity.class.getSimpleName(), eventBusModel.getTag())) {
            // The text is the event's data and message joined by one space: data "A" and message
            // "B" give "A B".
            mTvCfsj.setText((String) TextUtils.concat(eventBusModel.getData(), " ", eventBusModel.getMsg()));
        }
    }


    /**
     * Listing and deleting are not used on this screen, so their callbacks are empty.
     */
    @Override
    public void onGetCoachShunfengListSuccessful(PageListModel<List<CoachShunfengListModel>> pageListModel) {

    }

    @Override
    public void onAddCoachShunfengSuccessful(String response) {
        // The server response is shown through showError, which also dismisses the progress. An
        // event tagged with this class's simple name is then posted before the screen closes.
        showError(response);
        EventBusUtils.sendEvent(ReleaseRideActivity.class.getSimpleName());
        finish();
    }

    @Override
    public void onDelCoachShunfengSuccessful(String response) {

    }

    @Override
    public void showError(String msg) {
        // The indicator is dismissed first, so it does not stay on screen behind the message.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(ShunFengContract.Presenter presenter) {
        // Overwrites the presenter created in initWidget; the last one set is the one the next
        // publish uses.
        mPresenter = presenter;
    }

}
