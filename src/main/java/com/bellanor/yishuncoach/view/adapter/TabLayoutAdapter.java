/*
 * Pages a fixed list of fragments and gives each position an optional title. The page count comes
 * from the fragment list alone.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * desc: ViewPager + 标签页的适配器
 * 页面标题由 getPageTitle 提供，SlidingTabLayout.setViewPager 用它显示标签文字
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public TabLayoutAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // Null inputs become empty, so getCount returns 0 and every title is null. A non-null list
        // is kept as it is, not copied, so later changes to it are seen here.
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        mTitles = titles == null ? new String[0] : titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position with no fallback. With two titles and three fragments,
        // page 2 gets null.
        return position >= 0 && position < mTitles.length ? mTitles[position] : null;
    }
}
