/*
 * Shows a feedback text box with a submit button, and checks on each tap that something was typed.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.widget.StatedButton;
import com.bellanor.yishuncoach.widget.TitleView;

/**
 * @描述 意见反馈
 **/
public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.ed_content)
    EditText edContent;

    @BindView(R.id.al_sb_fb)
    StatedButton mSbFb;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.wtfk);
        // Taps on the button reach widgetClick, which matches its id al_sb_fb.
        mSbFb.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.al_sb_fb:
                // TextUtils.isEmpty is true only for null or zero length, so text made of spaces
                // passes this check and no toast appears.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    toastUtils.show(getResources().getString(R.string.fk_tip), Toast.LENGTH_SHORT);
                }

                break;
            default:
                break;
        }
    }

}
