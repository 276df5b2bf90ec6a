/*
 * Shows a failure reason passed in the launching intent and lets the user reapply. initWidget sets
 * the title, makes the activity the button's click listener and copies the ProfitApp_MSG extra
 * into the reason text when the ProfitApp code is 0 or 1. widgetClick then routes the button by
 * the same code.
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

public class ReasonFailureActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.arf_tv_reason)
    TextView mTvReason;
    @BindView(R.id.arf_sb_cxsq)
    StatedButton mSbCxsq;

    @Override
    public int bindLayout() {
        return R.layout.activity_reason_failure;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        mTitleView.setTitle(R.string.sbyy);
        // The activity itself serves as the button's click listener.
        mSbCxsq.setOnClickListener(this);

        // Both codes show the same message extra. getInt yields 0 when the ProfitApp key is
        // missing, so a bundle without that key is treated as code 0. A code other than 0 or 1
        // leaves the reason text as the layout sets it.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("ProfitApp") == 0) { //添加驾车区域申请
                mTvReason.setText(getIntent().getExtras().getString("ProfitApp_MSG"));
            } else if (getIntent().getExtras().getInt("ProfitApp") == 1) {  //添加完善练车地点
                mTvReason.setText(getIntent().getExtras().getString("ProfitApp_MSG"));
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.arf_sb_cxsq:
                // Code 0 forwards the whole incoming bundle to the next screen, while code 1
                // passes nothing. Any other code, or no extras at all, makes the click do nothing.
                if (getIntent().getExtras() != null) {
                    // The extras are read again on each click, so the route follows whatever the
                    // intent carries at that moment, and a missing key again counts as 0.
                    if (getIntent().getExtras().getInt("ProfitApp") == 0) {
                        IntentUtils.gotoActivityAndFinish(this, AddDrivingRangeActivity.class, getIntent().getExtras());
                    } else if (getIntent().getExtras().getInt("ProfitApp") == 1) {
                        IntentUtils.gotoActivityAndFinish(this, ChoosePracticePlaceActivity.class);
                    }
                }
                break;
            default:
                break;
        }

    }

}
