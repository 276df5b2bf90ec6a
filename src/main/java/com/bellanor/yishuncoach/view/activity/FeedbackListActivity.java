/*
 * Sets up a feedback list screen: the refresh indicator's colour, a vertical list layout, and two
 * tappable views. One opens FeedBackActivity for a result and the other closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.utils.IntentUtils;

/**
 * @描述 意见反馈列表
 **/
public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.titleview_iv_left_back)
    ImageView mIvBack;
    @BindView(R.id.fam_tv_wyfk)
    TextView mTvWyfk;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Both views use this activity as their listener, and widgetClick tells them apart by id.
        mIvBack.setOnClickListener(this);
        mTvWyfk.setOnClickListener(this);

        mRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId())
        {
            // Starts FeedBackActivity for a result under request code 51, so the reply can be
            // matched by that code.
            case R.id.fam_tv_wyfk:
                //跳到反馈页面
                IntentUtils.gotoActivityForResult(FeedbackListActivity.this,FeedBackActivity.class,51);
                break;
            // The custom back icon simply finishes this screen.
            case R.id.titleview_iv_left_back:
                finish();
                break;
            default:
                break;
        }
    }
}
