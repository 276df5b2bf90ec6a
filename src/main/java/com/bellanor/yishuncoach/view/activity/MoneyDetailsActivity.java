/*
 * Shows three fund-detail lists that the user switches between by tab or by swiping. initWidget
 * creates the three fragments in a fixed order and gives them, with their titles, to a
 * TabLayoutAdapter on the ViewPager. It then links the SlidingTabLayout to that pager so tab taps
 * and swipes stay in step. All three bound views are used there, so they must be bound before
 * initWidget runs.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.view.adapter.TabLayoutAdapter;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsAFragment;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsBFragment;
import com.bellanor.yishuncoach.view.fragment.MoneyDetailsCFragment;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.ArrayList;

/**
 * 资金明细
 */

public class MoneyDetailsActivity extends BaseActivity {

    @BindView(R.id.titleview)              TitleView         mTitleView;
    @BindView(R.id.aw_tablayout)           SlidingTabLayout  mTabLayout;
    @BindView(R.id.fh_viewpager)           ViewPager         mViewPager;

    private MoneyDetailsAFragment mOneFragment;
    private MoneyDetailsBFragment mTwoFragment;
    private MoneyDetailsCFragment mThreeFragment;

    private ArrayList<Fragment>   mFragments   = new ArrayList<>();
    /**
     * Titles match mFragments by index: 全部 with the A fragment, 支出 with B and 收入 with C, so
     * reordering one list means reordering the other.
     */
    private final String[]        mTitles      = {"全部", "支出", "收入"};
    private TabLayoutAdapter      mTabAdapter  = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_money_details;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.zjmx);

        mOneFragment = new MoneyDetailsAFragment();
        mTwoFragment = new MoneyDetailsBFragment();
        mThreeFragment = new MoneyDetailsCFragment();

        mFragments.add(mOneFragment);
        mFragments.add(mTwoFragment);
        mFragments.add(mThreeFragment);

        mTabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mTabAdapter);
        // The pager must have its adapter before this call, because the tab strip builds its tabs
        // from that adapter's pages and titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void widgetClick(View v) {

    }
}
