/*
 * Fragment counterpart of BaseActivity, tied to the view lifecycle. onAttach keeps the Context.
 * onCreateView then inflates bindLayout, binds views, builds the HUD and toast helper from that
 * Context, registers on EventBus, and calls initView with the root followed by initWidget.
 * onDestroyView removes the registration and closes a HUD that is still showing, so a fragment
 * without a view receives no events even though the instance lives on. Clicks routed through this
 * listener reach widgetClick.
 */
package com.bellanor.yishuncoach.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.ToastUtils;
import com.bigkoo.svprogresshud.SVProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Fragment 的基类：加载布局、绑定控件、注册 EventBus，然后交给子类的 initView 和 initWidget
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    protected ToastUtils toastUtils;
    protected SVProgressHUD mProgress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        //不在销毁时解绑：倒计时、延时刷新和迟到的请求回调在页面销毁后仍会用到这些控件
        ButterKnife.bind(this, view);
        // mContext was set in onAttach, which always precedes onCreateView.
        mProgress = new SVProgressHUD(mContext);
        toastUtils = new ToastUtils(mContext);
        //ViewPager 里的页面会销毁视图，所以跟着视图注册和注销
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView gets the inflated root before initWidget, so widget setup can use anything
        // initView prepared.
        initView(view);
        initWidget(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        AppUtils.dismissSvProgressHud(mProgress);
    }

    //绑定布局
    public abstract int bindLayout();

    //初始化视图
    public abstract void initView(View view);

    //初始化控件
    protected abstract void initWidget(Bundle savedInstanceState);

    //点击事件
    public abstract void widgetClick(View v);

    /**
     * Every click on a view that uses this fragment as listener is forwarded to widgetClick.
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
