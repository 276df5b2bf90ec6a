/*
 * Shows a web page in a progress-bar web view, reads the title and the address from the launching
 * intent's extras during widget setup, and takes the view apart when the screen is destroyed.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.widget.ProgressWebView;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 通用网页：标题是 String 类型的 "ProfitApp"，地址是 "ProfitApp_MSG"。
 * 返回键先在网页历史里后退，没有历史时关闭页面。
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @Override
    public int bindLayout() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // With no extras the title keeps its layout default and nothing is loaded.
        if (extras == null) {
            return;
        }
        String title = extras.getString("ProfitApp");
        if (title != null) {
            mTitleView.setTitle(title);
        }
        String url = extras.getString("ProfitApp_MSG");
        // isEmpty is true for both a missing and an empty string, so in either case loadUrl is
        // never called and the web view stays unloaded.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // On the first loaded page canGoBack is false, so a back press there closes the screen at
        // once.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // 先从界面上拿掉再销毁，避免页面关闭后 WebView 还在加载
        if (mWebView != null) {
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
