/*
 * Hosts a single ConversationListFragment in the am_framelayout container. initWidget either adds
 * a new list or, when the fragment manager already holds one, reuses it, hiding and then showing
 * it within one transaction.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hyphenate.chatuidemo.ui.ConversationListFragment;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;

public class MessageListActivity extends BaseActivity {

    private ConversationListFragment mFragmentOne;
    private FragmentManager mFragmentManager;

    @Override
    public int bindLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // After a recreation (e.g. turning the phone) the fragment manager has restored the list,
        // so it is taken back here rather than a second one added.
        mFragmentOne = (ConversationListFragment) mFragmentManager.findFragmentById(R.id.am_framelayout);
        // One transaction covers the hide and the add or show, so they take effect together.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);

        if (mFragmentOne == null) {
            mFragmentOne = new ConversationListFragment();
            mFragmentTransaction.add(R.id.am_framelayout, mFragmentOne);
        } else {
            mFragmentTransaction.show(mFragmentOne);
        }
        // Commits even if the activity state has already been saved, accepting that this change
        // may be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // On a first start mFragmentOne is still null here, so nothing is hidden.
        if (mFragmentOne != null) {
            transaction.hide(mFragmentOne);
        }
    }

    @Override
    public void widgetClick(View view) {

    }
}
