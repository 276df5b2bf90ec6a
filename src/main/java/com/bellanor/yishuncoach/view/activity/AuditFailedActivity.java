/*
 * Shows the audit-failed notice by filling the review-progress layout with a failure title, reason
 * and button text, and lets the user reopen course publishing from its one button.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * desc: 审核未通过
 */
public class AuditFailedActivity extends BaseActivity {

    @BindView(R.id.titleview)                   TitleView        mTitleView;
    @BindView(R.id.arp_tv_title)                TextView         mTvTitle;
    @BindView(R.id.arp_tv_reason)               TextView         mTvReason;
    @BindView(R.id.ar_sb_zcwsj)                 StatedButton     mSbSubmit;

    @Override
    public int bindLayout() {
        return R.layout.activity_review_progress;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.shwtg);
        mTvTitle.setText(R.string.fcbq);
        mTvReason.setText(R.string.shwtg_reason);
        mSbSubmit.setText(R.string.xgkcxx);
        // Passes the activity itself as the button's click listener.
        mSbSubmit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.ar_sb_zcwsj:  // 修改课程信息
                // Opens PublishCourseActivity with the extras this screen was started with, and
                // finishes this screen.
                IntentUtils.gotoActivityAndFinish(this,PublishCourseActivity.class,getIntent().getExtras());
                break;
        }
    }
}
