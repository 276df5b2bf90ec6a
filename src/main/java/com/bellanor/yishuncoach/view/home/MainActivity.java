/*
 * Hosts four tab fragments in one container and switches between them with four radio buttons. It
 * also starts a location request that stops after its first result. Tabs are created on first use
 * and tagged with their class names, and each switch hides every tab it knows before adding or
 * showing the chosen one, all in one transaction. Back sends the task to the background instead of
 * closing, and a SettingActivity event finishes the activity.
 */
package com.bellanor.yishuncoach.view.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.utils.AmapLocationUtils;
import com.bellanor.yishuncoach.view.activity.SettingActivity;

public class MainActivity extends BaseActivity implements AMapLocationListener {

    private FragmentManager mFragmentManager;
    private HomeFragment mFragmentOne;
    private ReservationManageFragment mFragmentTwo;
    private CourseNewFragment mFragmentThree;
    private MineFragment mFragmentFour;

    /**
     * Tab order: index i here matches case i in switchFragments.
     */
    private static final int[] mRbGroups = {R.id.am_rb_one, R.id.am_rb_two, R.id.am_rb_three, R.id.am_rb_four};

    /**
     * Owned by this activity; it is set to null once destroyed.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Location is started before the tabs are set up.
        initLocation();
        mFragmentManager = getSupportFragmentManager();
        // After a recreate the fragment manager has restored the tabs: they are taken up again by
        // their tags instead of being added a second time.
        mFragmentOne = (HomeFragment) mFragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
        mFragmentTwo = (ReservationManageFragment) mFragmentManager.findFragmentByTag(ReservationManageFragment.class.getSimpleName());
        mFragmentThree = (CourseNewFragment) mFragmentManager.findFragmentByTag(CourseNewFragment.class.getSimpleName());
        mFragmentFour = (MineFragment) mFragmentManager.findFragmentByTag(MineFragment.class.getSimpleName());
        // Every button gets its own listener instance, and each one does the same thing.
        for (int i = 0; i < mRbGroups.length; i++) {
            findViewById(mRbGroups[i]).setOnClickListener(new OnRadioClickListener());
        }
        // On a fresh start this adds the home tab; changeView then calls switchFragments(0) again,
        // which hides and shows the same fragment while also setting the button states.
        switchFragments(0);
        changeView(0);
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = AmapLocationUtils.getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // After the first call the client is null, so a second call does nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Called only for its effect; its result is not kept here.
        AmapLocationUtils.getLocationStr(aMapLocation);
        // Stopping in the callback means each activity creation asks for one location fix.
        stopLocation();//停止定位
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Releases the location client together with the activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();// 销毁定位
    }

    /**
     * Checks the clicked button and unchecks the other three by hand, then switches to the tab at
     * the matching index.
     */
    class OnRadioClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < mRbGroups.length; i++) {
                if (view.getId() == mRbGroups[i]) {
                    ((RadioButton) view).setChecked(true);
                    switchFragments(i);
                } else {
                    ((RadioButton) findViewById(mRbGroups[i])).setChecked(false);
                }
            }
        }
    }

    /**
     * Does the same as the click listener, but by index, for choosing a tab from code.
     */
    private void changeView(int index) {
        for (int i = 0; i < mRbGroups.length; i++) {
            if (i == index) {
                ((RadioButton) findViewById(mRbGroups[i])).setChecked(true);
                switchFragments(i);
            } else {
                ((RadioButton) findViewById(mRbGroups[i])).setChecked(false);
            }
        }
    }

    /**
     * New tabs are tagged with their class names so that initWidget can find them again after a
     * recreate; a tab that exists already is only shown again.
     */
    private void switchFragments(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mFragmentOne == null) {
                    mFragmentOne = new HomeFragment();
                    transaction.add(R.id.am_framelayout, mFragmentOne, HomeFragment.class.getSimpleName());
                } else {
                    transaction.show(mFragmentOne);
                }
                break;
            case 1:
                if (mFragmentTwo == null) {
                    mFragmentTwo = new ReservationManageFragment();
                    transaction.add(R.id.am_framelayout, mFragmentTwo, ReservationManageFragment.class.getSimpleName());
                } else {
                    transaction.show(mFragmentTwo);
                }
                break;
            case 2:
                if (mFragmentThree == null) {
                    mFragmentThree = new CourseNewFragment();
                    transaction.add(R.id.am_framelayout, mFragmentThree, CourseNewFragment.class.getSimpleName());
                } else {
                    transaction.show(mFragmentThree);
                }
                break;
            case 3:
                if (mFragmentFour == null) {
                    mFragmentFour = new MineFragment();
                    transaction.add(R.id.am_framelayout, mFragmentFour, MineFragment.class.getSimpleName());
                } else {
                    transaction.show(mFragmentFour);
                }
                break;
            default:
                break;
        }
        // Lets the commit go ahead even after the state has been saved; in that case the change
        // may be missing once the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only tabs created so far are hidden, so a tab that was never opened stays absent.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFragmentOne != null) {
            transaction.hide(mFragmentOne);
        }
        if (mFragmentTwo != null) {
            transaction.hide(mFragmentTwo);
        }
        if (mFragmentThree != null) {
            transaction.hide(mFragmentThree);
        }
        if (mFragmentFour != null) {
            transaction.hide(mFragmentFour);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keeps the activity and moves the whole task behind other apps; all other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听到返回按钮点击事件
            moveTaskToBack(false);//后退不退出
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onMessageEvent(String eventType) {
        super.onMessageEvent(eventType);
        // A SettingActivity event closes this screen.
        if (TextUtils.equals(SettingActivity.class.getSimpleName(), eventType)) {
            finish();
        }
    }
}
