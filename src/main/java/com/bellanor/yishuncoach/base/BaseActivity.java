/*
 * Base for screen Activities. onCreate sets the layout from bindLayout, binds views with
 * ButterKnife, builds the progress HUD and toast helper, and registers on the default EventBus. It
 * calls initWidget only after all of that, so subclasses start with views, helpers and event
 * delivery ready. onDestroy unregisters and closes a HUD that is still showing. Clicks on views
 * that use this Activity as their listener are forwarded to widgetClick.
 */
package com.bellanor.yishuncoach.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.ToastUtils;
import com.bigkoo.svprogresshud.SVProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Activity 的基类：设置布局、绑定控件、注册 EventBus，然后交给子类的 initWidget
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onCreate builds them, so subclasses can rely on them from initWidget onward.
     */
    protected ToastUtils toastUtils;
    protected SVProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // inside it.
        setContentView(bindLayout());
        //不在销毁时解绑：倒计时、延时刷新和迟到的请求回调在页面销毁后仍会用到这些控件
        ButterKnife.bind(this);
        mProgress = new SVProgressHUD(this);
        toastUtils = new ToastUtils(this);
        //从创建到销毁都注册，在后台的页面也能收到选择页发来的事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last so subclass setup sees bound views, helpers and an active subscription.
        initWidget(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed page stops receiving posts.
        EventBus.getDefault().unregister(this);
        AppUtils.dismissSvProgressHud(mProgress);
    }

    //绑定布局
    public abstract int bindLayout();

    //初始化控件
    protected abstract void initWidget(Bundle savedInstanceState);

    //点击事件
    public abstract void widgetClick(View v);

    /**
     * Subclasses pass this Activity to setOnClickListener, and every such click lands in
     * widgetClick.
     */
    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusModel event) {
    }
}
