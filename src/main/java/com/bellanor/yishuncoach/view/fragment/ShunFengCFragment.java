/*
 * A form for a ride post: three text views are filled from other screens, and a confirm button
 * passes the values on. Tapping a field opens DepartureTimeActivity or AddressListActivity with a
 * "ProfitApp" extra of CFD or MDD. Their results come back as EventBusModel events whose tag picks
 * the field to update. On confirm, the time text and both region ids go to RideCarActivity's
 * static setters, and then the host's onRefresh is called. The host activity must implement
 * onRefreshInterface.
 */
package com.bellanor.yishuncoach.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseFragment;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.utils.LogUtils;
import com.bellanor.yishuncoach.view.activity.AddressListActivity;
import com.bellanor.yishuncoach.view.activity.DepartureTimeActivity;
import com.bellanor.yishuncoach.view.activity.RideCarActivity;
import com.bellanor.yishuncoach.widget.StatedButton;

public class ShunFengCFragment extends BaseFragment {

    @BindView(R.id.arr_tv_cfsj)
    TextView mTvCfsj;
    @BindView(R.id.arr_tv_cfd)
    TextView mTvCfd;
    @BindView(R.id.arr_tv_mdd)
    TextView mTvMdd;
    @BindView(R.id.fsc_sb_qr)
    StatedButton mSbQr;

    /**
     * One Bundle is reused for every launch, and each click overwrites its "ProfitApp" key before
     * starting the screen.
     */
    private Bundle bundle = null;
    /**
     * These tags are sent as the "ProfitApp" extra and matched against event tags in
     * onMessageEvent.
     */
    private final static String CFD = "CFD";
    private final static String MDD = "MDD";

    private RegionListModel mRegionListModel;

    /**
     * Each stays null until its matching event arrives, and confirm passes on whatever value it
     * holds.
     */
    private String regionIdCfd;
    private String regionIdMdd;

    public static ShunFengCFragment getInstance() {

        ShunFengCFragment fragment = new ShunFengCFragment();
        return fragment;
    }

    /**
     * 自定义回调接口
     */
    public interface onRefreshInterface {

        public void onRefresh();

    }

    /**
     * 自定义回调
     */
    private onRefreshInterface monRefreshInterface;

    /**
     * Fragment 依附于Activity时---初始化回调接口对象
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host context does not implement
        // onRefreshInterface.
        monRefreshInterface = (onRefreshInterface) context;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shunfengc;
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        // All four views share this fragment as their click listener. widgetClick picks the action
        // by view id.
        mTvCfsj.setOnClickListener(this);
        mTvCfd.setOnClickListener(this);
        mTvMdd.setOnClickListener(this);
        mSbQr.setOnClickListener(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.arr_tv_cfsj:
                // The time screen is also sent the CFD tag.
                bundle.putString("ProfitApp",CFD);
                IntentUtils.gotoActivity(mContext, DepartureTimeActivity.class,bundle);
                break;
            case R.id.arr_tv_cfd:
                bundle.putString("ProfitApp",CFD);
                IntentUtils.gotoActivity(mContext, AddressListActivity.class,bundle);
                break;
            case R.id.arr_tv_mdd:
                bundle.putString("ProfitApp",MDD);
                IntentUtils.gotoActivity(mContext, AddressListActivity.class,bundle);
                break;
            case R.id.fsc_sb_qr://确认
                // The setters run before the callback, so the values are already stored when
                // onRefresh is called.
                RideCarActivity.setCoach_shunfeng_starttime(mTvCfsj.getText().toString());
                RideCarActivity.setStart_region_id(regionIdCfd);
                RideCarActivity.setEnd_region_id(regionIdMdd);
                if (monRefreshInterface != null) {
                    monRefreshInterface.onRefresh();
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(EventBusModel eventBusModel) {
        super.onMessageEvent(eventBusModel);
        LogUtils.e("ProfitApp", "--onMessageEvent---");
        // Tag CFD sets the start region id and name, MDD sets the end region, and
        // DepartureTimeActivity's class name sets the time text from getData. Any other tag
        // changes nothing.
        if (TextUtils.equals(CFD, eventBusModel.getTag())) {
            // Both region tags expect a RegionListModel as the event object.
            mRegionListModel = (RegionListModel) eventBusModel.getObject();
            regionIdCfd = mRegionListModel.getRegion_id();
            mTvCfd.setText(mRegionListModel.getRegion_name());
        } else if (TextUtils.equals(MDD, eventBusModel.getTag())) {
            mRegionListModel = (RegionListModel) eventBusModel.getObject();
            regionIdMdd = mRegionListModel.getRegion_id();
            mTvMdd.setText(mRegionListModel.getRegion_name());
        } else if (TextUtils.equals(DepartureTimeActivity.class.getSimpleName(), eventBusModel.getTag())) {
            mTvCfsj.setText(eventBusModel.getData());
        }

    }
}
