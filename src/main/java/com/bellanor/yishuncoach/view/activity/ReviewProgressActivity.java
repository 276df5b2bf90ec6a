/*
 * Shows the state of the coach's registration review from a DoAuLoginModel passed in the intent
 * extras under "ProfitApp_MSG". initWidget sets the title, message and button text for audit state
 * 0, 1 or 2; any other state, or no extras, leaves the layout's own texts. The button opens
 * LoginActivity in state 1, opens ReviewFailedActivity with the same extras in state 2, and does
 * nothing otherwise, closing this screen in both cases where it moves on.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * 审核进度
 */
public class ReviewProgressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.arp_tv_title)
    TextView mTvTitle;
    @BindView(R.id.arp_tv_reason)
    TextView mTvReason;
    @BindView(R.id.ar_sb_zcwsj)
    StatedButton mSbSubmit;


    /**
     * Read once in initWidget from the extras; onClick reads its audit state again.
     */
    private DoAuLoginModel model;

    @Override
    public int bindLayout() {
        return R.layout.activity_review_progress;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.shjd);

        if (getIntent().getExtras() != null){
            model = (DoAuLoginModel) getIntent().getExtras().getSerializable("ProfitApp_MSG");
            // Only states 0, 1 and 2 change the texts; any other value keeps the layout defaults.
            if(model.getCoach_is_audit() == 0){
                //待审核
                mTvTitle.setText(R.string.register_zjdyh);
                mTvReason.setText(R.string.register_xxytj);
                mSbSubmit.setText(R.string.register_zzsh);

            }else if(1 == model.getCoach_is_audit()){
                //审核通过
                mTvTitle.setText(R.string.register_gxn);
                mTvReason.setText(R.string.register_shtg);
                mSbSubmit.setText(R.string.msdl);
            }else if(2 == model.getCoach_is_audit()){
                //审核不通过
                mTvTitle.setText(R.string.fcbq);
                // The reason sent by the server is placed in the middle of the fixed wording.
                mTvReason.setText(TextUtils.concat("您的注册信息有误,"
                        ,"原因：",model.getCoach_audit_reason(),",请重新填写。"));
                mSbSubmit.setText(R.string.register_xgzl);
            }
        }

        mSbSubmit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ar_sb_zcwsj:
                //注册完善资料
                // Without extras initWidget read no model, and the tap does nothing.
                if (getIntent().getExtras() != null){
                    if(1 == model.getCoach_is_audit()){
                        IntentUtils.gotoActivityAndFinish(this, LoginActivity.class);
                    }else if(2 == model.getCoach_is_audit()){
                        // The same extras are passed on, so ReviewFailedActivity receives the same
                        // model.
                        IntentUtils.gotoActivityAndFinish(this,ReviewFailedActivity.class,getIntent().getExtras());
                    }
                }
                break;
        }

    }
}
