/*
 * A WebView with a thin horizontal ProgressBar added as a child at the top of the visible area.
 * init creates the bar hidden, turns on JavaScript and DOM storage, and installs a chrome client
 * whose progress callback shows, updates or hides the bar. onScrollChanged moves the bar along
 * with the scroll so it stays in view.
 */
package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.bellanor.yishuncoach.R;

/**
 * desc: 顶部带加载进度条的 WebView
 * 页面里的链接在本 WebView 内打开；进度由 onProgressChanged 更新，加载完成后隐藏进度条
 * 注意：再调用 setWebChromeClient 会替换掉进度的更新
 */
public class ProgressWebView extends WebView {

    /** 进度条高度（dp） */
    private static final int PROGRESS_HEIGHT_DP = 3;

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        // The horizontal style with a max of 100 matches the 0 to 100 progress that the chrome
        // client reports.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.widget_progress)));
        }
        // Converts dp to px with rounding. At density 2.75, 3 dp is 8.25, plus 0.5 gives 8.75, cut
        // to 8 px.
        int height = (int) (PROGRESS_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        // AbsoluteLayout params are used because WebView places its children at x, y in content
        // coordinates. The bar starts at 0, 0.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);

        /** 链接在当前 WebView 里打开 */
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it with that progress.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条始终贴在可见区域的顶部
        if (mProgressBar != null) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
            // Child positions are in content coordinates, so placing the bar at the scroll offsets
            // l and t keeps it at the top of the visible area.
            lp.x = l;
            lp.y = t;
            mProgressBar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
