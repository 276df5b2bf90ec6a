/*
 * Hosts a three-tab screen where a CommonTabLayout and a ViewPager of three fragments are kept on
 * the same page, with a back button and a publish button that opens ReleaseRideActivity.
 * initWidget builds the tab entries and fragment list in the same order, installs the adapter and
 * registers this activity as the listener on both widgets. Tab clicks move the pager in
 * onTabSelect and swipes move the tab strip in onPageSelected, so either control drives the other.
 * Three static strings hold a start time and two region ids that any class can read or set through
 * the static accessors.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.model.TabEntity;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.TabLayoutAdapter;
import com.bellanor.yishuncoach.view.fragment.ShunFengAFragment;
import com.bellanor.yishuncoach.view.fragment.ShunFengBFragment;
import com.bellanor.yishuncoach.view.fragment.ShunFengCFragment;

import java.util.ArrayList;

/**
 * Implements ShunFengCFragment.onRefreshInterface so that onRefresh can switch this screen back to
 * the first tab.
 */
public class RideCarActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener, ShunFengCFragment.onRefreshInterface {

    @BindView(R.id.titleview_iv_left_back)
    ImageView mIvBack;
    @BindView(R.id.fam_tv_fb)
    TextView mTvFb;
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;



    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are read with the same index in initWidget, so
     * the icon arrays must be at least as long as mTitles or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"全部", "我发布的", "筛选"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_mine_sz, R.mipmap.ic_mine_sz,
            R.mipmap.ic_home_sx};
    private int[] mIconSelectIds = {
            R.mipmap.ic_mine_sz, R.mipmap.ic_mine_sz,
            R.mipmap.ic_home_sx};
    /**
     * Filled once in initWidget; a second call would append another three entries to each list.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * These three fields are static, so they are shared by every instance and keep their values
     * after the activity finishes; each is null until its setter is called.
     */
    protected static String coach_shunfeng_starttime;//时间

    protected static String start_region_id;//开始

    protected static String end_region_id;//结束


    public static String getCoach_shunfeng_starttime() {
        return coach_shunfeng_starttime;
    }

    public static void setCoach_shunfeng_starttime(String coach_shunfeng_starttime) {
        RideCarActivity.coach_shunfeng_starttime = coach_shunfeng_starttime;
    }

    public static String getStart_region_id() {
        return start_region_id;
    }

    public static void setStart_region_id(String start_region_id) {
        RideCarActivity.start_region_id = start_region_id;
    }

    public static String getEnd_region_id() {
        return end_region_id;
    }

    public static void setEnd_region_id(String end_region_id) {
        RideCarActivity.end_region_id = end_region_id;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ride_car;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        // Builds one TabEntity per title, passing the selected icon before the unselected one as
        // TabEntity's constructor takes them.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Fragments are added in tab order (A, B, C), because the adapter and the tab strip both
        // map position 0, 1, 2 to the same index in their lists.
        mFragments.add(ShunFengAFragment.getInstance());
        mFragments.add(ShunFengBFragment.getInstance());

        mFragments.add(ShunFengCFragment.getInstance());


        // The same mTitles array goes to the adapter, so pager page titles match the tab labels.
        mViewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), mFragments, mTitles));
        mTabLayout.setTabData(mTabEntities);// 绑定

        // TabLayout点击之后得到ViewPager的实时position
        mTabLayout.setOnTabSelectListener(this);
        // ViewPager页面的滑动监听
        mViewPager.addOnPageChangeListener(this);
        // 先放在第一页
        mViewPager.setCurrentItem(0);


        // Both views pass this activity as their click listener, and widgetClick picks the action
        // from the view id.
        mIvBack.setOnClickListener(this);
        mTvFb.setOnClickListener(this);
    }

    /**
     * Publish opens ReleaseRideActivity and keeps this screen on the back stack; back closes this
     * screen; clicks on any other id do nothing.
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.fam_tv_fb:
                IntentUtils.gotoActivity(this, ReleaseRideActivity.class);
                break;
            case R.id.titleview_iv_left_back:
                finish();
                break;

        }

    }


    // ViewPager页面的滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A swipe to page 2 selects tab 2, keeping the strip in step with the pager.
     */
    @Override
    public void onPageSelected(int position) {
        // 页面选择
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // TabLayout点击之后得到ViewPager的实时position
    @Override
    public void onTabSelect(int position) {
        // The reverse of onPageSelected: tapping tab 1 shows page 1.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Returns to the first page, then posts the "ProfitApp" event through EventBusUtils so that
     * its subscribers can respond.
     */
    @Override
    public void onRefresh() {
        mViewPager.setCurrentItem(0);
        EventBusUtils.sendEvent("ProfitApp");
    }
}
